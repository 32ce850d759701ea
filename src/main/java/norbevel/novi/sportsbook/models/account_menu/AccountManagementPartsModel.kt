/*
 * Immutable UI state for one account-management row: callers pass nullable resource IDs, expansion
 * flags, duration selections and a button state. The init block computes the derived display
 * values once, when the object is built. Because it is a data class, a change means a new instance
 * made with copy, and that reruns init.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory

data class AccountManagementPartsModel(
    @JvmField val iconStart: Int? = null,
    @JvmField val valueText: Int? = null,
    @JvmField val expandedText: Int? = null,
    @JvmField val passwordTitle: Int? = null,
    @JvmField val spinnerTitle: Int? = null,
    @JvmField val expandedSpinnerList: DetailsAccountDataFactory.SpinnerModel? = null,
    @JvmField val isExpand: Boolean = false,
    @JvmField val confirmPasswordErrorState: Boolean = false,
    @JvmField val confirmPasswordErrorText: Int? = null,
    @JvmField val callResponseIsSuccessful: Boolean = false,
    @JvmField val callResponseMessage: String? = null,
    @JvmField val errorText: Int? = null,
    @JvmField val passWordValue: String? = null,
    @JvmField val flow: DetailsAccountDataFactory.FlowTriggered? = null,
    @JvmField val durationOptions: DetailsAccountDataFactory.SpinnerModel? = null,
    @JvmField val durationOptionsDaySelected: String? = null,
    @JvmField val durationOptionsMonthsSelected: String? = null,
    @JvmField val durationOptionsYearsSelected: String? = null,
    @JvmField val isDaysExpand: Boolean = false,
    @JvmField val isMonthsExpand: Boolean = false,
    @JvmField val isYearsExpand: Boolean = false,
    @JvmField val showExtraInfoForCy: Boolean = false,
    @JvmField val buttonState: DetailsAccountDataFactory.ButtonState = DetailsAccountDataFactory.ButtonState.STATE_DISABLED
) {

    val validationResult: Boolean
    val valueTextColor: Int
    val hasExtraSpinner: Boolean
    val durationOptionsTitle: Int
    val shouldShowDatesSelection: Boolean
    val bottomSheetTextMessage: Int?

    init {
        // True only when the password holds a non-whitespace character; null, "" and "   " all
        // give false.
        validationResult = !passWordValue.isNullOrBlank()
        valueTextColor = R.color.colorPrimaryGrey60Opacity
        // True only when duration options exist and have more than one selection limit; a single
        // limit or none gives false.
        hasExtraSpinner = durationOptions != null && durationOptions.selectionLimit.size > 1
        durationOptionsTitle = R.string.account_closure_time_spinner_title
        // Compares the selected option's sysname with "Until"; a null option list or null
        // selection gives false.
        shouldShowDatesSelection = durationOptions?.selected?.sysname == "Until"
        // with puts FlowTriggered's scope in reach so its extension can be called on flow. Flow is
        // passed as is, so the extension's receiver must accept null.
        bottomSheetTextMessage = with(DetailsAccountDataFactory.FlowTriggered) { flow.getBottomSheetConfirmationText() }
    }
}
