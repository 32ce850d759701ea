/*
 * Holds the state of a change-password panel: the three entered passwords, an error flag, optional
 * error value and validation-passed flag for each, the result of the change call, and the save
 * button state, which starts disabled. Fixed resource ids and sizes for the collapsed and expanded
 * views sit in the class body.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory

/**
 * Equality, hashCode and copy use only the constructor fields, so the body values below are the
 * same in every instance and copy never changes them.
 */
data class ChangePasswordModel(
    val isViewExpand: Boolean = false,
    val currentPassword: String = "",
    val currentPasswordErrorState: Boolean = false,
    val currentPasswordValidationPassed: Boolean = false,
    val newPassword: String = "",
    val confirmPasswordError: Int? = null,
    val newPasswordErrorState: Boolean = false,
    val newPasswordValidationPassed: Boolean = false,
    val currentPasswordError: Int? = null,
    val confirmPasswordErrorState: Boolean = false,
    val confirmPasswordValidationPassed: Boolean = false,
    val newPasswordError: Int? = null,
    val confirmPassword: String? = "",
    val callResponseIsSuccessful: Boolean = false,
    val callResponseMessage: String? = null,
    val saveButtonState: DetailsAccountDataFactory.ButtonState = DetailsAccountDataFactory.ButtonState.STATE_DISABLED
) {
    /**
     * The values here are Android resource ids, not resolved colors or strings, and must be
     * resolved through a Context.
     */
    val valueTextColor: Int = R.color.colorPrimaryGreyDark
    val valueTextColorExpandView: Int = R.color.colorPrimaryGreyDark700opacity
    val roundCorners: Int = 8
    val textSize: Int = 12
    val textSizeExpandView: Int = 11
    val iconStart: Int = R.drawable.ic_password
    val descriptionText: Int = R.string.account_details_change_password
    val valueTextRes: Int = R.string.dots

    //Expand view
    val expandedTitle: Int = R.string.account_password_inner_title
    /**
     * Titles for the current, new and confirm password inputs in the expanded view.
     */
    val currentPasswordTitle: Int = R.string.account_details_password
    val newPasswordTitle: Int = R.string.account_details_new_password
    val confirmPasswordTitle: Int = R.string.account_details_confirm_password
    val currentPasswordTextSize: Int = 11
    /**
     * Resource id for a fixed success text, kept apart from callResponseMessage, which may be
     * null.
     */
    val harcodeSuccessMessage: Int = R.string.account_details_change_password_success
}
