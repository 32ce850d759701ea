/*
 * Reads a caption JSON element and fills at most one of two caption models, chosen by its integer
 * "type" field: 1 parses as TwoCompetitorCaptionModel and 2 as SimpleCaptionModel.
 */
package novi.norbevel.library.sportsbook.internal.models

import com.google.gson.Gson
import com.google.gson.JsonElement

open class EventCaptionTypes constructor(jsonCaption: JsonElement?) {

    var twoCompetitors: TwoCompetitorCaptionModel? = null

    var simpleCaption: SimpleCaptionModel? = null

    init {
        // Both fields stay null for null input, a non-object element, a missing type or any other
        // type value.
        if (jsonCaption != null) {
            if (jsonCaption.isJsonObject) {

                val jsonObjectCaption = jsonCaption.asJsonObject
                if (jsonObjectCaption.has("type")) {
                    val type = jsonObjectCaption.get("type").asInt
                    if (type == 1) {
                        twoCompetitors =
                            Gson().fromJson(
                                jsonObjectCaption,
                                TwoCompetitorCaptionModel::class.java
                            )
                    } else if (type == 2) {
                        simpleCaption =
                            Gson().fromJson(jsonObjectCaption, SimpleCaptionModel::class.java)
                    }
                }
            }
        }
    }
}
