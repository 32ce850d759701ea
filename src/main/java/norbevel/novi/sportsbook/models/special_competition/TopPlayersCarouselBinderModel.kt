/*
 * Wraps the list of top-player items shown in one carousel.
 */
package norbevel.novi.sportsbook.models.special_competition

data class TopPlayersCarouselBinderModel(val topPlayersList: List<TopPlayerItemBinderModel>?)
