/*
 * Nullable promotion values; @JvmField makes each a public Java field without getters, and none
 * has a default.
 */
package novi.norbevel.library.sportsbook.response

data class PromotionCompetitionResponse(
    @JvmField val buttonTitle: String?,
    @JvmField val isVisible: Boolean?,
    @JvmField val successMessage: String?,
    @JvmField val errorMessage: String?,
    @JvmField val validDateFrom: String?,
    @JvmField val url: String?
)
