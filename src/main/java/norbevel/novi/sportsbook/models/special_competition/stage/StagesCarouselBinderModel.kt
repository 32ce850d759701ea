/*
 * Pairs an untyped, nullable list of stage groups with a scroll-to-start flag.
 */
package norbevel.novi.sportsbook.models.special_competition.stage

data class StagesCarouselBinderModel(
    val stageGroups: List<Any>?,
    val scrollToStart: Boolean,
)
