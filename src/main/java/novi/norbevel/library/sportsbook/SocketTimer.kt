package novi.norbevel.library.sportsbook

object SocketTimer {
    /**
     * Time Delay for live - 1000
     */
    const val LIVE_DELAY = 1000L

    /**
     * Time Delay for prelive - 2000
     */
    const val PRELIVE_DELAY = 2000L

    /**
     * Time Delay for default call - 5000
     */
    const val DEFAULT_DELAY = 5000L
    const val OPEN_BETS = 1500L
    const val ZERO = 0L
    /**
     * Ten minutes in milliseconds, 600000.
     */
    const val HORSE_STREAM_DELAY = 10 * 60 * 1000L
}
