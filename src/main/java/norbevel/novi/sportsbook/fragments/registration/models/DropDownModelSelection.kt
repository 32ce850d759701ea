/*
 * Registration list item for a dropdown, holding its options, chosen option and optional
 * validation field.
 */
package norbevel.novi.sportsbook.fragments.registration.models

import novi.norbevel.library.account.models.RegisterOptionModel

data class DropDownModelSelection(
    override val sysname: String?,
    val caption: Int?,
    val captionPlain: String? = null ,
    val options: List<RegisterOptionModel>? = emptyList(),
    val selected: RegisterOptionModel?,
    val fraction: Float? = null,
    override val  validationField: RegisterValidationFields? = null
) : RegistrationViewItems()
