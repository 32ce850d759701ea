/*
 * Immutable score snapshot for one competitor: points, optional games score, set score,
 * ball-occupation flag and sets won.
 */
package norbevel.novi.sportsbook.models

data class GameCompetitor(val points: String,
                          val gamesScore: String? = null,
                          val setScore: String,
                          val hasBallOccupation: Boolean,
                          val setsWon: Int?)
