package norbevel.novi.sportsbook.models.live_page

/**
 * Kinds of tap a live game row reports to its handler.
 */
enum class LiveGameActionClick {
    FAVOURITE,
    GAME,
    TOOLTIP,
    TOOLTIP_DISMISS,
    EXPAND_COLLAPSE
}
