package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import novi.norbevel.library.sportsbook.utils.BonusStepsSerializer

@kotlinx.serialization.Serializable(with = BonusStepsSerializer::class)
internal sealed class BonusSteps {
    /**
     * Keep this in step with the annotation's serializer so explicit lookups decode the same way.
     */
    companion object {
        fun serializer(): KSerializer<BonusSteps> = BonusStepsSerializer
    }

    abstract val type: String

}
