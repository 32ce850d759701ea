package norbevel.novi.sportsbook.data_factories

// Enum representing the current view state
enum class PlayerViewState {
    /**
     * Reordering these constants changes their ordinal values and enum comparisons.
     */
    LOADING,
    ANSWERED,
    ANSWERED_CLOSED,
    DEFAULT,
    ERROR,
    CLOSED
}
