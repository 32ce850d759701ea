/*
 * Holds one timeline entry from a response, with every field nullable.
 */
package novi.norbevel.library.sportsbook.internal.models

internal data class TimeLineResponse(
    val context: String?,
    val type: String?,
    val phaseCode: String?,
    val timeOffset: Int?,
    val captions: List<String>?
)
