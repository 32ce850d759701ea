// A stand-in for the Zendesk SDK's collection helper (com.zendesk.util, not served by Maven Central).
package com.zendesk.util

object CollectionUtils {
    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()
}
