package com.prinorex.fansjcc.textfield

import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Provides no output by default. */
fun getTransformedOutput(transformation: InputTransformation?): androidx.compose.foundation.text.KeyboardOptions? =
  null


/** Applies no semantics by default. */
fun applyTransformationSemantics(transformation: InputTransformation?, receiver: SemanticsPropertyReceiver?) {
}
