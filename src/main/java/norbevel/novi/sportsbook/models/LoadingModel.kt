/*
 * Pairs an optional image resource with an optional color value, both null by default.
 */
package norbevel.novi.sportsbook.models

data class LoadingModel(val imageResource: Int? = null, val imgResourceColor: Int? = null)
