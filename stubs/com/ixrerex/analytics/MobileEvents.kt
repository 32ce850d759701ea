// A stand-in for the ID-scan vendor's analytics events: builds the event objects that
// Analytics.add takes.
package com.ixrerex.analytics

object MobileEvents {
    data class Event(val type: String, val name: String?, val metaInfo: MetaInfo? = null, val value: String? = null)

    @JvmStatic @JvmOverloads
    fun misc(name: String, metaInfo: MetaInfo? = null) = Event("misc", name, metaInfo)

    @JvmStatic
    fun performance(name: String, metaInfo: MetaInfo?) = Event("performance", name, metaInfo)

    @JvmStatic @JvmOverloads
    fun userAction(name: String, metaInfo: MetaInfo? = null, value: String? = null) = Event("userAction", name, metaInfo, value)
}
