/*
 * Holds a single Theme and gains equals, hashCode and copy from the data class.
 */
package norbevel.novi.sportsbook.models.local.prelive

import norbevel.novi.sportsbook.models.Theme

data class LoadingTopGameModel(
    val theme: Theme
)
