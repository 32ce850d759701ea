package norbevel.novi.sportsbook.fragments.registration.models

import novi.norbevel.library.account.models.RegisterOptionModel

/**
 * Wrapper for show Ethnicity Dropdown item
 */

data class EthnicityModel(
    val sysname: String = "Ethnicity",
    val caption: Int,
    val options: List<RegisterOptionModel>? = emptyList(),
    val selected: RegisterOptionModel?
)
