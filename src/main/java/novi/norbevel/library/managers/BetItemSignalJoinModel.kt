package novi.norbevel.library.managers

data class BetItemSignalJoinModel(
        val marketInstanceId: String?,
        val type: BetslipJoinType,
        val joinsCount: Int
) {
    // joinsCount is left out of the hash
    override fun hashCode(): Int {
        // Models that are equal always hash alike because equals still compares joinsCount as
        // well.
        return (marketInstanceId?.hashCode() ?: 0) + type.hashCode()
    }
}
