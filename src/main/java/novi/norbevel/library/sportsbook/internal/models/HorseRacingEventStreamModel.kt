/*
 * Carries one event's course, timing, status, poll time and stream or link URLs as non-null
 * strings, visible only inside this module.
 */
package novi.norbevel.library.sportsbook.internal.models

internal data class HorseRacingEventStreamModel(
    @JvmField val course: String,
    @JvmField val eventDatetime: String,
    @JvmField val eventStatus: String,
    @JvmField val pollTime: String,
    @JvmField val qlPredictorUrl: String,
    @JvmField val qlPaddockUrl: String,
    @JvmField val showStream: String,
    @JvmField val qlStreamUrl: String
)
