/*
 * Pairs a socket subscriber with the alias it is known by.
 */
package novi.norbevel.library.sportsbook.internal.models

import novi.norbevel.library.sportsbook.SocketSubscriber

internal data class EventModel(
    val event: SocketSubscriber,
    val alias: String
)
