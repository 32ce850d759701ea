/*
 * Holds one address autocomplete field of the registration form as an immutable data model, and
 * works out its border and background color resources and whether its dropdown shows once, in
 * init, from the validation state and the address list.
 */
package norbevel.novi.sportsbook.fragments.registration.models

import androidx.compose.ui.text.input.KeyboardType
import norbevel.novi.sportsbook.R
import novi.norbevel.library.account.models.RegexValidation

data class RegistrationInputModelAddressAutoComplete(
		override val sysname: String,
		val caption: String,
		val hint: String,
		val keyboardType: KeyboardType = KeyboardType.Number,
		val listOfAddresses: List<AddressVerificationRegister>?,
		val regexValidation: List<RegexValidation>,
		val regexValidationErrorMessage: String,
		val showListOfAddress: Boolean?,
		val isLoading: Boolean?,
		override val validationField: RegisterValidationFields?,
) : RegistrationViewItems() {
	val unFocusedBorderColor: Int
	val focusedColorBorder: Int
	val backGroundFocusColor: Int
	val backGroundUnFocusColor: Int
	val shouldShowDropDown: Boolean

	init {
		// A false result picks red and true picks green; anything else, including a null
		// validationField, falls through to the grey default.
		unFocusedBorderColor = when (validationField?.isValidated) {
			false -> R.color.colorRedLight
			true -> R.color.colorGreenBright
			else -> R.color.grey_light_ten_percent_trans

		}
		focusedColorBorder = R.color.prelive_top_game
		backGroundFocusColor = R.color.white
		backGroundUnFocusColor = when (validationField?.isValidated) {
			false -> R.color.result_lost
			true -> R.color.result_won
			else -> R.color.grey_light_slight_trans
		}

		// Both conditions must hold, so showListOfAddress true with a null or empty list still
		// gives false.
		shouldShowDropDown = (showListOfAddress == true && !listOfAddresses.isNullOrEmpty())
	}
}
