/*
 * Describes a spinner as a RegistrationViewItems, adding a caption, options, width fraction,
 * selection and enabled flag, and defaulting the inherited validation field, required flag and
 * sysname.
 */
package norbevel.novi.sportsbook.models.account_menu

import novi.norbevel.library.account.models.RegisterOptionModel

data class KycGrSpinnerModel(
    val caption: String? = null,
    @JvmField val options: List<RegisterOptionModel>? = null,
    @JvmField val fraction: Float = 1f,
    @JvmField val selected: RegisterOptionModel? = null,
    @JvmField val isEnabled: Boolean = true,
    override val validationField: RegisterValidationFields? = null,
    override val isRequired: Boolean = false,
    override val sysname: String? = null,
) : RegistrationViewItems()
