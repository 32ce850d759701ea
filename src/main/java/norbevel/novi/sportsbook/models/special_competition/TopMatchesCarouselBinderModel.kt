/*
 * Holds a nullable list of special matches typed only as Any.
 */
package norbevel.novi.sportsbook.models.special_competition

data class TopMatchesCarouselBinderModel(val specialMatches: List<Any>?)
