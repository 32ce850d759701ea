/*
 * Describes a bonus-offer consent checkbox row in the registration list, holding optional offer
 * data and fixed resource ids for its label and colors.
 */
package norbevel.novi.sportsbook.fragments.registration.models

import norbevel.novi.sportsbook.R

data class RegistrationInputModelTncsBonus (
    override val sysname : String,
    override val isRequired : Boolean = false,
    val bonusOfferData : BonusOfferData?
) : RegistrationViewItems(){
    val tncsCheckBoxTextValue: Int = R.string.offes_consent
    /**
     * Colors come in pairs: text and background for checked and unchecked.
     */
    val unCheckedColor = R.color.force_color_cpf_unchecked
    val checkedColor = R.color.colorPetrolDark
    val unCheckedColorBackground = R.color.result_cashed_out_based_color
    val checkedColorBackground = R.color.colorPetrolBrightOpacity
}
