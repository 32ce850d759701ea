/*
 * Holds the immutable display state of one casino settings row: its text, icons, spinner choices,
 * save button state and last call result, plus fixed colors, corner radius and text sizes paired
 * for collapsed and expanded views.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory

data class CasinoSettingsInnerModel(
    val isViewExpand: Boolean = false,
    val valueText: String? = null,
    val iconStart: Int? = null,
    val title: Int? = null,
    val subTitle: Int? = null,
    val flow: DetailsAccountDataFactory.FlowTriggered? = null,
    val spinnerList: List<String>? = null,
    val spinnerSelectedItem: String? = null,
    val callResponseIsSuccessful: Boolean? = null,
    val callResponseMessage: String? = null,
    val saveButtonState: DetailsAccountDataFactory.ButtonState = DetailsAccountDataFactory.ButtonState.STATE_DISABLED,
    ) {

    val valueTextColor = R.color.colorPrimaryGreyDark
    val valueTextColorExpandView = R.color.colorPrimaryGreyDark700opacity
    /**
     * Computed once on first read: only a true result gives green, so null (no call yet) and false
     * both give red.
     */
    val responseTextColor: Int by lazy {
        if (callResponseIsSuccessful == true)  R.color.green_bright
        else R.color.red
    }
    val roundCorners = 8
    val textSize = 12
    val textSizeExpandView = 11
    val hardCodeResponseMessage = R.string.procces_success
}
