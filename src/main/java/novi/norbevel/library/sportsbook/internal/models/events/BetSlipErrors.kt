package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import novi.norbevel.library.sportsbook.utils.BetSlipErrorSerializer

/**
 * Decoding is delegated to BetSlipErrorSerializer, which picks the concrete subclass.
 */
@Serializable(with = BetSlipErrorSerializer::class)
sealed class BetSlipErrors {
    abstract val type: String

    companion object {
        /**
         * Explicit companion serializer so callers get the custom serializer instead of a
         * generated one.
         */
        fun serializer(): KSerializer<BetSlipErrors> = BetSlipErrorSerializer
    }
}
