/*
 * Pairs an optional spinner model with an optional Int title; either may be null.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory

data class DurationOptionsWrapper(
    val durationOptionsModels: DetailsAccountDataFactory.SpinnerModel?,
    val title: Int?
)
