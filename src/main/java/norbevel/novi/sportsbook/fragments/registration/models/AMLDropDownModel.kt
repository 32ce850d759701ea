/*
 * Holds a dropdown's caption, options and current selection; options default to an empty list.
 */
package norbevel.novi.sportsbook.fragments.registration.models

import novi.norbevel.library.account.models.RegisterOptionModel

data class AMLDropDownModel(
    val caption: String?,
    val options: List<RegisterOptionModel>? = emptyList(),
    val selected: RegisterOptionModel?,
)
