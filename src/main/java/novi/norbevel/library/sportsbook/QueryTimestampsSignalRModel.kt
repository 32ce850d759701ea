/*
 * Pairs a request id with its timestamp keys and hub type, and takes its identity from RequestId
 * alone.
 */
package novi.norbevel.library.sportsbook

import novi.norbevel.library.signalr.HubType

data class QueryTimestampsSignalRModel(
    val RequestId: String,
    val Keys: List<QueryTimestampsKeys>,
    val hubType: HubType
) {
    override fun hashCode(): Int {
        return RequestId.hashCode()
    }

    /**
     * Models with the same RequestId but different Keys or hub compare equal, which matches
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this::class.java != other?.javaClass) return false

        other as QueryTimestampsSignalRModel

        return RequestId == other.RequestId
    }

    override fun toString(): String {
        return "SocketSubscriber(RequestId='$RequestId')"
    }
}
