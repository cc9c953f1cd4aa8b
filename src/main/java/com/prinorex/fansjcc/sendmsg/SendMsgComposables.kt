/*
 * Four composable lambdas, each rendering a Text from a string resource that is resolved at
 * composition time. Two take a RowScope receiver so they can fill row-scoped content slots.
 */
package com.prinorex.fansjcc.sendmsg

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.prinorex.fansjcc.R

object SendMsgComposables {
    val textLabelOne: @Composable () -> Unit = { Text(stringResource(R.string.Qj)) }
    val textLabelTwo: @Composable () -> Unit = { Text(stringResource(R.string.Pj)) }
    val rowButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.k1))
    }
    val rowButtonLabelTwo: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.Rj))
    }
}
