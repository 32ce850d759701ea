/*
 * Models image metadata as a sealed hierarchy that serializes to JSON: the base writes flash, and
 * Tilted extends the base object with angle.
 */
package com.ixrerex.commons.camera

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

sealed class ImageMetadata(open val flash: Boolean) : Serializable {
    data class Tilted(val angle: Int, override val flash: Boolean) : ImageMetadata(flash) {
        @Throws(JSONException::class)
        override fun asJson(): JSONObject = super.asJson().put("angle", angle)
    }

    @Throws(JSONException::class)
    open fun asJson(): JSONObject = JSONObject().put("flash", flash)
}
