package com.jallelor.sdk.session

import android.content.Context
import com.jallelor.sdk.core.DeviceProfile
import org.json.JSONObject

/** Builds the JSON with which a session introduces itself to its server. */
internal object MessageBuilder {
    /** [state] is the session's token; the message names it with the device and the locale. */
    fun buildMessage(context: Context, state: String, profile: DeviceProfile): String? =
        JSONObject()
            .put("token", state)
            .put("device", profile.toJson())
            .put("locale", context.resources.configuration.locales[0].toLanguageTag())
            .toString()
}
