// A stand-in for the ID-scan vendor's analytics payload: key/value pairs of one event.
package com.ixrerex.analytics

import java.io.Serializable

class MetaInfo : Serializable {
    private val values = HashMap<String, Any?>()

    fun put(key: String, value: Any?): MetaInfo {
        values[key] = value
        return this
    }
}
