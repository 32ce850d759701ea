/*
 * Reports RESET to the reality-check callback, then dismisses the dialog, so the callback runs
 * while the dialog is still showing.
 */
package norbevel.novi.sportsbook.activities

import android.app.AlertDialog
import android.view.View
import norbevel.novi.sportsbook.models.casino.models.TypeOfClickForCasinoRealityCheck

class ResetClickListener(private val clickCallBack: (TypeOfClickForCasinoRealityCheck) -> Unit,
                         private val alertDialog: AlertDialog): (View) -> Unit{
    override fun invoke(view: View) {
        clickCallBack(TypeOfClickForCasinoRealityCheck.RESET)
        alertDialog.dismiss()
    }
}
