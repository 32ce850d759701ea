package norbevel.novi.sportsbook.fragments.registration.models

import novi.norbevel.library.account.models.limits.Options

/**
 * Only isRequired and validationField are private, so callers reach them through the
 * RegistrationViewItemsLimits overrides.
 */
data class LimitTypeModel(val caption: Int,
                          val options: List<Options>?,
                          val selected: Options?,
                          val type: LimitType,
                          val freeTextLimit: OptionLimitFreeTextModel? = null,
                          private val isRequired: Boolean,
                          private val validationField: RegisterValidationFieldsLimits? = null): RegistrationViewItemsLimits(){

    override fun isRequired(): Boolean {
        return isRequired
    }


    override fun getValidationField(): RegisterValidationFieldsLimits? {
        return validationField
    }
}
