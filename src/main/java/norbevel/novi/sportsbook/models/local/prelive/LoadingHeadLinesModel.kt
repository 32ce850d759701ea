/*
 * Holds a single Theme, with equals and copy supplied by the data class.
 */
package norbevel.novi.sportsbook.models.local.prelive

import norbevel.novi.sportsbook.models.Theme

data class LoadingHeadLinesModel(
    val theme: Theme
)
