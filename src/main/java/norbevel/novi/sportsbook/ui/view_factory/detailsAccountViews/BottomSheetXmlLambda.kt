/*
 * Acts as a (Context) -> View factory. Invoking it opens a UserAccountBottomSheetXml dialog, and
 * the dialog's button result reaches the supplied callback through BottomSheetButtonForwarder.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import android.content.Context
import android.view.View

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.bottomSheet.UserAccountBottomSheetXml
import norbevel.novi.sportsbook.utils.extensions.fragmentActivity

class BottomSheetXmlLambda(
    private val bottomSheetText:Int?,
    private val bottomSheetButtonCallback: (Boolean) -> Unit) : (Context) -> View {
    // Shows the bottom sheet as a side effect and returns an empty placeholder view
    override fun invoke(context: Context): View {
        // A null text resource falls back to R.string.empty, so the sheet is still built with some
        // text.
        val bottomSheetXml = UserAccountBottomSheetXml.newInstance(bottomSheetText ?: R.string.empty, BottomSheetButtonForwarder(bottomSheetButtonCallback))
        // If the context gives no fragment activity or fragment manager, the sheet is built but
        // never shown.
        context.fragmentActivity()?.supportFragmentManager?.let { bottomSheetXml.show(it,null) }
        return View(context)
    }
}
