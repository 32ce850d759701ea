/*
 * Hands out increasing ids from a shared atomic counter, starting at 1.
 */
package norbevel.novi.sportsbook.utils

import java.util.concurrent.atomic.AtomicInteger

object NotificationID {
    private val idCounter = AtomicInteger(0)

    val id: Int
        get() {
            return idCounter.incrementAndGet()
        }
}
