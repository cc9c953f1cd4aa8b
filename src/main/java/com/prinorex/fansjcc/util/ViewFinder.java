package com.prinorex.fansjcc.util;

import android.view.View;

/**
 * Looks up a view by id below a root, as the generated bindings and their callers do. Every lookup
 * answers null when no view below the root has the id; the callers decide what a missing view means.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewById(View root, int id) {
        return (T) root.findViewById(id);
    }

    public static <T extends View> T findView(View root, int id) {
        return findViewById(root, id);
    }

    public static <T extends View> T find(View root, int id) {
        return findViewById(root, id);
    }

    public static <T extends View> T findChildView(View root, int id) {
        return findViewById(root, id);
    }

    public static <T extends View> T findChildViewById(View root, int id) {
        return findViewById(root, id);
    }

    public static <T extends View> T findRequiredView(View root, int id) {
        return findViewById(root, id);
    }

    public static <T extends View> T ViewFinder(View root, int id) {
        return findViewById(root, id);
    }
}
