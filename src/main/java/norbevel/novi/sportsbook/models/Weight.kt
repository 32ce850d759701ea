/*
 * Wraps an integer weight in its own type, with data class equality.
 */
package norbevel.novi.sportsbook.models

data class Weight (val value:Int)
