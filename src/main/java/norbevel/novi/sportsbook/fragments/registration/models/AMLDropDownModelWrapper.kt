/*
 * Wraps a dropdown model as a registration view item with optional text-input validation.
 */
package norbevel.novi.sportsbook.fragments.registration.models

data class AMLDropDownModelWrapper(
    override val sysname: String,
    override val isRequired: Boolean = false,
    override var validationField: RegisterValidationFields?,
    val hint: String? = null,
    val amlModel: AMLDropDownModel,
    val isOtherSelected: Boolean,
    val inputModel: RegisterInputModelAutoValidate? = null,
) : RegistrationViewItem() {
    /**
     * With no inputModel this returns null and leaves validationField unchanged; otherwise it
     * stores and returns the input model's result.
     */
    override fun validate(value: String): RegisterValidationFields? {
        return inputModel?.let {
            validationField = it.validate(value)
            validationField
        }
    }
}
