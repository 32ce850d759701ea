/*
 * Represents one socket subscription that can sit in a delay-based queue. By implementing Delayed,
 * it reports how long remains until it is due and orders itself against other entries. The due
 * time is set at construction to the current time plus delayTime, and updateData resets it.
 * Equality ignores contentId, delayTime, timeStamp and allData, so a set or queue treats
 * subscriptions with the same page, key and value as one.
 */
package novi.norbevel.library.sportsbook

import com.google.gson.internal.LinkedTreeMap

import java.util.concurrent.Delayed
import java.util.concurrent.TimeUnit

import novi.norbevel.library.signalr.HubType

data class SocketSubscriber constructor(
    val page: String,
    val key: String,
    val value: String,
    val hubType: HubType,
    val contentId: Int = 0,
    val delayTime: Long = SocketTimer.DEFAULT_DELAY,
    var timeStamp: String? = null,
    var allData: LinkedTreeMap<String, Any?>? = null
) : Delayed {

    // Absolute time in milliseconds at which this subscriber becomes due
    private var realDelayTime: Long = System.currentTimeMillis() + delayTime

    /**
     * The result turns negative once the due time has passed. For example, with delayTime 2000
     * queried 500 ms after creation, it returns 1500 when asked in milliseconds.
     */
    override fun getDelay(unit: TimeUnit): Long {
        return unit.convert(realDelayTime - System.currentTimeMillis(), TimeUnit.MILLISECONDS)
    }

    fun updateData() {
        realDelayTime = System.currentTimeMillis() + delayTime
    }

    /**
     * Returns true only strictly after the due time, so at the exact due millisecond it still
     * returns false.
     */
    fun isUpdateAvailiable(): Boolean {
        if (realDelayTime < System.currentTimeMillis())
            return true
        return false
    }

    /**
     * Orders by remaining delay, so the entry due soonest sorts first, and a null other counts as
     * smaller.
     */
    override fun compareTo(other: Delayed?): Int {
        if (other == null) return 1
        if (other === this) return 0

        val diff = getDelay(TimeUnit.MILLISECONDS) - other.getDelay(TimeUnit.MILLISECONDS)

        return when {
            diff > 0 -> {
                1
            }
            diff < 0 -> {
                -1
            }
            else -> 0
        }
    }

    /**
     * Equality and hashCode both use page, key and value only, so equal subscribers hash alike
     * in hash-based collections.
     */
    override fun equals(other: Any?): Boolean {
        if (this::class.java != other?.javaClass) return false

        other as SocketSubscriber
        if (key != other.key) return false
        if (value != other.value) return false
        if (page != other.page) return false

        return true
    }

    override fun hashCode(): Int {
        var result = page.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "SocketSubscriber(page='$page', key='$key', value='$value', contentId=$contentId, delayTime=$delayTime)"
    }
}
