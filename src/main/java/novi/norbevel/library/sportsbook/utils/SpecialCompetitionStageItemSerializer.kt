/*
 * Lets one polymorphic StageItem property hold matches, leagues, groups or placeholders. It
 * chooses the concrete serializer from the object's "discriminator" string before
 * kotlinx.serialization decodes the element with it.
 */
package novi.norbevel.library.sportsbook.utils

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import novi.norbevel.library.sportsbook.response.StageItem
import novi.norbevel.library.sportsbook.response.StageItemActual
import novi.norbevel.library.sportsbook.response.StageItemGroup
import novi.norbevel.library.sportsbook.response.StageItemLeague
import novi.norbevel.library.sportsbook.response.StageItemPlaceHolder

internal object SpecialCompetitionStageItemSerializer : JsonContentPolymorphicSerializer<StageItem>(StageItem::class) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<StageItem> {
        // The accepted values mix "Match." and "StageItem." prefixes and must match exactly. A
        // non-object element or a non-primitive discriminator throws inside the lookup. A missing
        // key or any other string reaches else, which fails the decode.
        return when (element.jsonObject["discriminator"]?.jsonPrimitive?.content) {
            "Match.Actual" -> StageItemActual.serializer()
            "StageItem.League" -> StageItemLeague.serializer()
            "StageItem.Group" -> StageItemGroup.serializer()
            "Match.PlaceHolder" -> StageItemPlaceHolder.serializer()
            else -> throw Exception("ERROR: No Serializer found. Serialization failed.")
        }
    }
}
