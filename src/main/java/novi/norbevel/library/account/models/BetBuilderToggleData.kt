/*
 * Holds ids and a price for a bet builder toggle; all are nullable, but none has a default.
 */
package novi.norbevel.library.account.models

public data class BetBuilderToggleData(
    @JvmField val eventId: String?,
    @JvmField val betContextId: Int?,
    @JvmField val price: Double?,
    @JvmField val marketInstanceId: String?,
    @JvmField val betInstanceId: String?
)
