package norbevel.novi.sportsbook.fragments.registration.models

import novi.norbevel.library.account.models.limits.Options

/**
 * isRequired and validationField override the RegistrationViewItemsLimits properties.
 */
data class LimitTypeModel(val caption: Int,
                          val options: List<Options>?,
                          val selected: Options?,
                          val type: LimitType,
                          val freeTextLimit: OptionLimitFreeTextModel? = null,
                          override val isRequired: Boolean,
                          override val validationField: RegisterValidationFieldsLimits? = null): RegistrationViewItemsLimits()
