/*
 * Carries an optional position value, null when not supplied.
 */
package norbevel.novi.sportsbook.models

data class PlayerPosition (val position: Int? = null)
