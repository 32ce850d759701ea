package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory

/**
 * ViewData for button. Data for button presented on view.
 * @param buttonColor is used to set color resource id for button
 * @param buttonDisabledColor is used to set color resource id for the disabled button
 * @param buttonCaption is used to set string resource id for button caption
 * @param buttonState is used to control button state
 */
data class ConfirmButtonViewData(
    val buttonColor: Int?,
    val buttonDisabledColor: Int?,
    val buttonCaption: Int?,
    val buttonState: DetailsAccountDataFactory.ButtonState?
) {
    /**
     * Function to manipulate data. It returns ViewData data class with updated [buttonState]
     * @param newState is new [DetailsAccountDataFactory.ButtonState] to be set.
     * @return reference to updated [ConfirmButtonViewData]
     */
    fun updateButtonState(newState: DetailsAccountDataFactory.ButtonState) = copy(buttonState = newState)
}
