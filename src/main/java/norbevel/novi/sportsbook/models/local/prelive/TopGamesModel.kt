/*
 * Wraps one optional, reassignable FilterModel, which is null unless a filter is given.
 */
package norbevel.novi.sportsbook.models.local.prelive

data class TopGamesModel(var filterModel: FilterModel? = null)
