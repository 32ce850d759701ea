/*
 * A function object that copies the item's external code to the clipboard and then shows a short
 * toast, so it can be passed anywhere a () -> Unit click handler is expected.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import android.content.Context
import android.widget.Toast

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.casino.models.CasinoShortTermPromViewItem

private class CopyExternalCodeAction(
    private val clipboardManager: ClipboardManager,
    val data: CasinoShortTermPromViewItem,
    val localContext: Context,

    ) : () -> Unit {

    override fun invoke() {
        // A null code copies an empty string, and the toast still shows.
        clipboardManager.setText(AnnotatedString(data.externalCode.orEmpty()))
        Toast.makeText(
            localContext,
            localContext.getText(R.string.coppied),
            Toast.LENGTH_SHORT
        ).show()
    }
}
