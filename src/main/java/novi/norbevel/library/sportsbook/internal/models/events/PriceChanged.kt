package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

// Price changed
@Serializable
data class PriceChanged(override val type : String = "PriceChanged", val betInstanceId: String?) : BetSlipSelectionError()
