/*
 * Bundles six Int values for headline sections as public JVM fields without getters.
 */
package norbevel.novi.sportsbook.models.live_page

data class HeadLineVisibility(
    @JvmField val upcoming: Int,
    @JvmField val liveStreaming: Int,
    @JvmField val liveNow: Int,
    @JvmField val liveTime: Int,
    @JvmField val liveScore: Int,
    @JvmField val upcomingStrImg: Int
)
