/*
 * Describes the supplemental flash or tilted pictures of one document part and turns each into the
 * DocFinderImage type its processor expects.
 */
package com.ixrerex.core.models

import com.ixrerex.core.extraction.docfinder.data.DocFinderImage
import org.json.JSONObject
import java.io.Serializable

/** Extra pictures of one category a document part asks for. */
data class SupplementalImageConfig(
    val category: SupplementalImageCategory,
    val images: List<SupplementalImage>
) : Serializable {

    /** One extra picture, named by its classifier. */
    data class SupplementalImage(
        val classifier: String,
        val flash: Boolean = false,
        val tiltRange: TiltRange = TiltRange(0, 0),
        val holdStillTime: Long = 0L
    ) : Serializable {
        /**
         * A flash image carries only the classifier and hold time; flash and tiltRange are
         * dropped.
         */
        fun asFlashImage() = DocFinderImage.FlashImage(classifier, holdStillTime)
        fun asTiltedImage() = DocFinderImage.TiltedImage(classifier, flash, tiltRange, holdStillTime)
    }

    companion object {
        fun fromJson(json: JSONObject): SupplementalImageConfig? {
            // A missing or unknown category gives null; matching is case-sensitive, so "flash" is
            // rejected.
            val category = SupplementalImageCategory.entries.firstOrNull { it.name == json.optString("category") } ?: return null
            val array = json.optJSONArray("images")
            // A missing images array yields an empty range, so array!! never runs on null. Each
            // entry must have a classifier, or getString throws.
            val images = (0 until (array?.length() ?: 0)).map { i ->
                array!!.getJSONObject(i).let {
                    SupplementalImage(
                        it.getString("classifier"),
                        it.optBoolean("flash", false),
                        TiltRange(it.optInt("minAngle", 0), it.optInt("maxAngle", 0)),
                        it.optLong("holdStillTime", 0L)
                    )
                }
            }
            return SupplementalImageConfig(category, images)
        }
    }
}
