/*
 * Describes the main terms checkbox of registration: the age limit and optional bonus offer come
 * from the caller, while the string and colour resource ids are the same for every instance.
 */
package norbevel.novi.sportsbook.fragments.registration.models

import norbevel.novi.sportsbook.R

data class RegistrationInputModelTncs(override val sysname: String, override val isRequired: Boolean = false, val ageLimit: String, override val validationField: RegisterValidationFields?, val bonusOfferData: BonusOfferData?) : RegistrationViewItems() {
    val tncsCheckBoxTextValue = R.string.offes_consent
    val tncsOverAge = R.string.register_tnc_caption_unregister
    val termsString = R.string.product_menu_terms
    val privacyPolicyString = R.string.gdpr_title
    /**
     * Same colour resources as RegistrationInputModelSimpleTncs, so both checkboxes look alike.
     */
    val unCheckedColor = R.color.force_color_cpf_unchecked
    val checkedColor = R.color.colorPetrolDark
    val unCheckedColorBackground = R.color.result_cashed_out_based_color
    val checkedColorBackground = R.color.colorPetrolBrightOpacity
}
