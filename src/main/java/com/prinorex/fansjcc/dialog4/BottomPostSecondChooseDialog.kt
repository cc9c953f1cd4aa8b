package com.prinorex.fansjcc.dialog4

import androidx.fragment.app.DialogFragment

/**
 * Second step after a club is picked for moving a post. The caller only shows it and passes
 * nothing, so it carries no content of its own.
 */
class BottomPostSecondChooseDialog : DialogFragment()
