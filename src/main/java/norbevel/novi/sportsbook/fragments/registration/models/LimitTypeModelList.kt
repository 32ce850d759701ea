package norbevel.novi.sportsbook.fragments.registration.models

/**
 * Required state and validation field cover the whole list, not each LimitTypeModel in it.
 */
data class LimitTypeModelList(val limitTypeModelList: ArrayList<LimitTypeModel>,
                          private val isRequired: Boolean,
                          private val validationField: RegisterValidationFields? = null): RegistrationViewItems(){

    override fun isRequired(): Boolean {
        return isRequired
    }

    override fun getValidationField(): RegisterValidationFields? {
        return validationField
    }
}
