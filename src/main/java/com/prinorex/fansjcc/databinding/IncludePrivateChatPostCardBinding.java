package com.prinorex.fansjcc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the card included in the private-chat Post message items. The adapter reads the
 * card's own views by id from the root.
 */
public final class IncludePrivateChatPostCardBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private IncludePrivateChatPostCardBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludePrivateChatPostCardBinding bind(@NonNull View rootView) {
        return new IncludePrivateChatPostCardBinding(rootView);
    }
}
