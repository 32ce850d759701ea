/*
 * Holds a document-type choice: its sysname, integer caption, available options (empty by default)
 * and the selected option.
 */
package norbevel.novi.sportsbook.fragments.registration.models

import novi.norbevel.library.account.models.RegisterOptionModel

data class TypeOfDocumentModel(
    val sysname: String?,
    val caption: Int,
    val options: List<RegisterOptionModel>? = emptyList(),
    val selected: RegisterOptionModel?
)
