/*
 * Wraps one Theme value in a data class to give value equality.
 */
package norbevel.novi.sportsbook.models.local.prelive

import norbevel.novi.sportsbook.models.Theme

data class LoadingGameModel(
    val theme: Theme
)
