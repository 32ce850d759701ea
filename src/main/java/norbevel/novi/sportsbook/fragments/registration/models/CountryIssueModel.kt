package norbevel.novi.sportsbook.fragments.registration.models

import novi.norbevel.library.account.models.RegisterOptionModel

/**
 * Wrapper for country issue item
 */

data class CountryIssueModel(
    val sysname: String?,
    val caption: String,
    val options: List<RegisterOptionModel>? = emptyList(),
    val selected: RegisterOptionModel?
    )
