/*
 * Holds an optional, untyped list of views, null unless given.
 */
package norbevel.novi.sportsbook.models.local.prelive

data class SpecialViewSuperOddsCarouselModel(
        @JvmField val listOfViews: List<Any>? = null)
