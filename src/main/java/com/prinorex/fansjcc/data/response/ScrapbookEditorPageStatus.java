/*
 * Non-instantiable holder of three int codes, for no editor, another editor and self as editor.
 */
package com.prinorex.fansjcc.data.response;

public final class ScrapbookEditorPageStatus {
    private ScrapbookEditorPageStatus() {
    }

    public static final int NO_EDITOR = 0;

    public static final int OTHER_EDITOR = 1;

    public static final int SELF_EDITOR = 2;

}
