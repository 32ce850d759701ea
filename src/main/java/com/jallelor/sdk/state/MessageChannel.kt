/*
 * Keeps the sent and acknowledged counters behind one lock, so numbering, acknowledgement and
 * progress reads agree across threads.
 */
package com.jallelor.sdk.state

/**
 * Counts the messages a session sends and the ones its server has acknowledged: the share
 * acknowledged is the session's upload progress.
 */
class MessageChannel {
    private var sent = 0
    private var acknowledged = 0
    private var closed = false

    /** Numbers the next message; 0 once the channel is closed. */
    @Synchronized
    fun next(): Int = if (closed) 0 else ++sent

    /** The server acknowledged one more message; each message is acknowledged once. */
    @Synchronized
    fun acknowledge() {
        // Acknowledgements never outrun sends, so progress stays between 0 and 1; for example, 3
        // sent with 4 acks gives 1.0.
        if (acknowledged < sent) acknowledged++
    }

    /**
     * For example, 4 sent with 1 acknowledged gives 0.25.
     */
    @Synchronized
    fun progress(): Double = if (sent == 0) 0.0 else acknowledged.toDouble() / sent

    /**
     * Always false before the first message is numbered.
     */
    @Synchronized
    fun isAllAcknowledged(): Boolean = sent > 0 && acknowledged >= sent

    val lastNumber: Int
        @Synchronized get() = sent

    @Synchronized
    fun close() {
        closed = true
    }

    companion object {
        /**
         * (channel) sum 6: the socket went away, the channel closes; (channel, count) sum 2: an
         * acknowledgement. A null channel is ignored.
         */
        @JvmStatic
        fun dispatch(args: Array<out Any?>, key: Int, offset: Int, seed: Int): Any? {
            // A null args[0] returns null at once.
            val channel = args[0] as MessageChannel? ?: return null
            // Any sum other than 6 or 2 does nothing.
            when (key + offset) {
                6 -> channel.close()
                2 -> channel.acknowledge()
            }
            return null
        }
    }
}
