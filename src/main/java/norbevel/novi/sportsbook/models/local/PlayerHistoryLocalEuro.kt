/*
 * Groups question entries under an id and a date, with equality keyed on date.
 */
package norbevel.novi.sportsbook.models.local

data class PlayerHistoryLocalEuro(
    val id: Int?,
    val date: String?,
    val localHistoryEuroQuestion: List<LocalHistoryQuestionEuro>
) {
    // Equality is decided by the date alone
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PlayerHistoryLocalEuro

        if (date != other.date) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses only date, as equals does, so a HashSet keeps one entry per date. Any null date
        // hashes to 0.
        return date?.hashCode() ?: 0
    }
}
