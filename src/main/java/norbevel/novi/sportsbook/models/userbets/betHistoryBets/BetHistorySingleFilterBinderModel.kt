package norbevel.novi.sportsbook.models.userbets.betHistoryBets

/**
 * A bet history single filter view model
 */
data class BetHistorySingleFilterBinderModel(val filterText: Int? = null, val filterTag: Enum<*>? = null)
