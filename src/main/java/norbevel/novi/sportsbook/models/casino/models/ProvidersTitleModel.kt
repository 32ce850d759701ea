package norbevel.novi.sportsbook.models.casino.models

import norbevel.novi.sportsbook.R

/* The icon and title model of the providers list. */
data class ProvidersTitleModel(
        val title: Int? = R.string.casino_providers_title,
        val count: Int? = 0,
        val icon: Int? = R.drawable.ic_providers_icon
)
