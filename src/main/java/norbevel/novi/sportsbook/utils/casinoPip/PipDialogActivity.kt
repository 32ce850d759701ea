/*
 * Hosts the casino picture-in-picture info dialog in its own activity: onCreate passes the
 * conformer's dialog data as a Parcelable argument and shows the dialog.
 */
package norbevel.novi.sportsbook.utils.casinoPip

import android.os.Bundle
import android.os.Parcelable

import norbevel.novi.sportsbook.dialogs.CasinoPipInfoDialog
import norbevel.novi.sportsbook.utils.delegates.casino_pip_dialog.CasinoPipAutoPlayInfoButtonConformerImpl

import com.transifex.txnative.activity.TxBaseAppCompatActivity

class PipDialogActivity : TxBaseAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dialog = CasinoPipInfoDialog()

        val bundle = Bundle()
        bundle.putParcelable("CASINO.PIP_DIALOG_MODEL",
            CasinoPipAutoPlayInfoButtonConformerImpl().getDialogData() as Parcelable
        )
        // Finishing here keeps the activity alive only as long as the dialog, so it does not
        // remain after dismissal.
        dialog.onDismissCallback = {
            finish()
        }

        dialog.arguments = bundle
        dialog.show(supportFragmentManager, null)
    }
}
