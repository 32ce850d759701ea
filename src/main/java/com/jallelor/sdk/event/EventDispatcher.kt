/*
 * Contract for turning an event into an optional JSON payload, alongside session and component
 * accessors.
 */
package com.jallelor.sdk.event

import com.jallelor.sdk.provider.ComponentProvider
import com.jallelor.sdk.session.SessionFacade
import org.json.JSONObject

internal interface EventDispatcher {
    val config: SessionFacade
    val callback: ComponentProvider
    fun dispatch(eventType: CacheOption): JSONObject?
}
