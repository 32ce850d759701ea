package norbevel.novi.sportsbook.models.userbets.betHistoryBets

/**
 * A bet history filter wrapper model
 */
data class BetHistoryFiltersBinderModel(val filtersList: List<BetHistorySingleFilterBinderModel>? = null)
