/*
 * Maps the title model's filter flags to a visibility constant for the empty open-bets view.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.View

import norbevel.novi.sportsbook.models.userbets.OpenBetsTitleBinderModel

data class OpenEmptyBetBinderModel(val titleModel: OpenBetsTitleBinderModel?) {
    fun getButtonVisibility(): Int {
        // A null titleModel gives GONE, and either filter being on gives VISIBLE.
        return if (titleModel?.isCashOutFilterOn == true || titleModel?.isLiveFilterOn == true) View.VISIBLE else View.GONE
    }
}
