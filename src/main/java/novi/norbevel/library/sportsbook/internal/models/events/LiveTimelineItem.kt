/*
 * One live timeline entry whose fields are all nullable and exposed to Java as plain fields.
 */
package novi.norbevel.library.sportsbook.internal.models.events

data class LiveTimelineItem(
    @JvmField val context: String?,
    @JvmField val type: String?,
    @JvmField val phaseCode: String?,
    @JvmField val timeOffset: Int?,
    @JvmField val captions: List<String?>?
)
