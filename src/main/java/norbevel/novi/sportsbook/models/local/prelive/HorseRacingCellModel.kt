/*
 * Pairs one horse-racing league header with the list of its races.
 */
package norbevel.novi.sportsbook.models.local.prelive

data class HorseRacingCellModel(
    val header: LeagueModelHorsesItem,
    val racesList: ArrayList<HorseGameModel>
)
