/*
 * True when code 1 meets the home side or code 2 meets the away side; code 0 never qualifies.
 */
@file:JvmName("SpecialCompetitionStagesConformerKt")

package norbevel.novi.sportsbook.utils.delegates.special_competition

fun Int.isQualified(isHomeTeam: Boolean) : Boolean {
	return (this == 1 && isHomeTeam) || (this == 2 && !isHomeTeam)
}
