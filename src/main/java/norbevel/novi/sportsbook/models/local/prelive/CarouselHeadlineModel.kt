/*
 * Holds a carousel's headline bet items and its selected position, which starts at 0.
 */
package norbevel.novi.sportsbook.models.local.prelive

data class CarouselHeadlineModel(val listOfHeadLineBets: MutableList<Any> = arrayListOf(), var selectedPosition: Int? = 0)
