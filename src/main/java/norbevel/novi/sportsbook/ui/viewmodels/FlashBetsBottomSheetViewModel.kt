/*
 * Builds the flash bets web address from the stored user session and configuration, adding
 * language, odds format and an optional event id as query parameters.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import android.app.Application
import norbevel.novi.sportsbook.base.BaseViewModel
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.OddTypesEnum

class FlashBetsBottomSheetViewModel(app: Application) : BaseViewModel(app) {
    /**
     * Constructs flash bets web address using the current app config and user sessions data.
     */
    fun getUrl(eventId: String?): String {
        // Keeps only the part before the first hyphen, so "en-GB" becomes "en".
        val langCode = NoviAccountStorage.shared.userSession?.language?.split("-")?.firstOrNull()
        val oddRepresentation = NoviAccountStorage.shared.userSession?.oddType.oddsRepresentationToString()

        // The relative link is used as a direct prefix, so "flashbets" is appended right after it.
        var url = "${NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink}flashbets?lang=$langCode&oddsr=$oddRepresentation"
        if (eventId != null) {
            url += "&eventId=$eventId"
        }
        return url
    }

    /**
     * American odds are sent as "Moneyline", and a missing odd type defaults to "Decimal".
     */
    private fun OddTypesEnum?.oddsRepresentationToString(): String {
        return when(this){
            OddTypesEnum.Decimal -> "Decimal"
            OddTypesEnum.Fractional -> "Fractional"
            OddTypesEnum.American -> "Moneyline"
            null -> "Decimal"
        }
    }
}
