/*
 * Pairs two predicted scores as mutable, nullable strings exposed as plain Java fields.
 */
package norbevel.novi.sportsbook.models.local

data class UserPredictionScoresLocal
(@JvmField var firstScore: String?, @JvmField var secondScore:String?)
