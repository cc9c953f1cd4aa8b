/*
 * Holds an immutable label, hint and enabled flag, all set once in the constructor; the label and
 * hint may be null.
 */
package com.prinorex.fansjcc.display;

import androidx.annotation.Nullable;

public class PayloadEntry {

    @Nullable
    public final String label;

    @Nullable
    public final String hint;

    public final boolean enabled;

    public PayloadEntry(@Nullable String label, @Nullable String hint, boolean enabled) {
        this.label = label;
        this.hint = hint;
        this.enabled = enabled;
    }

}
