/*
 * Holds the state of an expandable section that lists checkboxes: its icon, titles, expanded flag,
 * triggered flow, last server response and a save button state that starts disabled. Display
 * values are derived from these fields in the class body.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory

data class ExpandCollapseViewWithListOfCheckBoxes(
    @JvmField val icon: Int? = null, // R.Drawable
    @JvmField val title: Int? = null,
    @JvmField val titleCollapsingView: Int? = null,
    @JvmField val isExpand: Boolean = false,
    @JvmField val flow: DetailsAccountDataFactory.FlowTriggered? = null,
    @JvmField val listOfCheckBoxes: List<ComposeCheckBoxModel> = emptyList(),

    @JvmField val serverResponse: Boolean? = null,
    @JvmField val serverResponseMessage: String? = null,

    @JvmField val saveButtonState: DetailsAccountDataFactory.ButtonState = DetailsAccountDataFactory.ButtonState.STATE_DISABLED
) {
    /**
     * Computed once, on first read: any checked box gives R.string.empty; none checked, or an
     * empty list, gives R.string.not_set. Body properties are left out of equals and copy.
     */
    val valueText: Int by lazy {
        val textState = listOfCheckBoxes.find { it.isChecked }
        if (textState != null) R.string.empty else R.string.not_set
    }
    val valueTextColor = R.color.colorPrimaryGreyDark
    val valueTextColorExpandView = R.color.colorPrimaryGreyDark700opacity

    val hardCodeServerMessage = R.string.procces_success
    /**
     * Green only when serverResponse is exactly true; both false and null give red.
     */
    val textColor: Int by lazy {
        if (serverResponse == true) {
            R.color.green_bright
        } else {
            R.color.red
        }
    }
}
