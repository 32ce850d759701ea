package novi.norbevel.library.sportsbook.internal.models.bets

//Enum for duration type for returning and cost total cost and Returns
enum class DurationType{
    /**
     * Declaration order fixes each ordinal, so inserting or reordering entries changes any
     * ordinal-based value.
     */
    Last24,
    Last48,
    LastWeek,
    LastMonth,
    DatesRange,
}
