/*
 * Describes a free-text limit input: its hint, optional min and max, and the limit type and period
 * it belongs to. Its colours are set once at construction from validationField, so a changed
 * validation needs a new instance.
 */
package norbevel.novi.sportsbook.fragments.registration.models

import norbevel.novi.sportsbook.R

data class OptionLimitFreeTextModel(val hint: String,
                                    val min: Int?,
                                    val max: Int?,
                                    override val validationField: RegisterValidationFieldsLimits? = null,
                                    val optionLimitTimeSelection: OptionLimitTimeSelection?,
                                    val limitType: LimitType?) : RegistrationViewItemsLimits() {

    /**
     * A missing field or missing result gives neutral grey, false gives red and true gives green.
     */
    val unFocusedBorderColor: Int =  when (validationField?.isValidated) {
        false -> R.color.colorRedLight
        true -> R.color.colorGreenBright
        else -> R.color.grey_light_ten_percent_trans
    }
    val focusedColorBorder: Int = R.color.prelive_top_game
    val backGroundFocusColor: Int = R.color.white
    val backGroundUnFocusColor: Int = when (validationField?.isValidated) {
        false -> R.color.result_lost
        true -> R.color.result_won
        else -> R.color.grey_light_slight_trans
    }

}
