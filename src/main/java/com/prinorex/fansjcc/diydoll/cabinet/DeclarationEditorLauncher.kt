/*
 * Opens the declaration editor dialog for the given cabinet on the activity's support fragment
 * manager, passing onSave as the dialog's listener so the edited text reaches the caller.
 */
package com.prinorex.fansjcc.diydoll.cabinet

import androidx.fragment.app.FragmentActivity
import com.prinorex.fansjcc.data.response.DiyDollCabinetResp

object DeclarationEditorLauncher {

    fun showDeclarationEditor(
        activity: FragmentActivity,
        cabinet: DiyDollCabinetResp,
        onSave: Function1<String, Unit>,
    ) {
        DiyDollDeclarationEditorDialog.newInstance(cabinet).setListener(onSave)
            .show(activity.supportFragmentManager, "DiyDollDeclarationEditorDialog")
    }
}
