package com.jallelor.sdk.native_

import android.content.Context
import android.graphics.RectF
import com.google.protobuf.ListValue
import com.google.protobuf.NullValue
import com.google.protobuf.Struct
import com.google.protobuf.Value
import com.jallelor.sdk.core.DeviceProfile
import com.jallelor.sdk.detector.SessionInfo
import com.jallelor.sdk.session.MessageBuilder
import com.jallelor.sdk.network.model.proto.AckMessageOuterClass
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object FrameState {

    @JvmStatic
    @Throws(JSONException::class)
    fun rectToJsonArray(rect: RectF): JSONArray = JSONArray().apply {
        put(rect.left.toDouble())
        put(rect.top.toDouble())
        put(rect.width().toDouble())
        put(rect.height().toDouble())
    }

    @JvmStatic
    fun sessionInfoToJson(token: SessionInfo): JSONObject = JSONObject().also {
        // SessionInfoSerializer.write fills the fresh object in place, and that same object is
        // returned.
        SessionInfoSerializer.write(it, token)
    }

    @JvmStatic
    fun ackMessage(timestamp: Long, ack: Int): AckMessageOuterClass.AckMessage {
        // Struct numbers are doubles, so the Long timestamp is widened, and values above 2^53 lose
        // their lowest digits.
        val received = Struct.newBuilder()
            .putFields("received", Value.newBuilder().setNumberValue(timestamp.toDouble()).build())
            .build()
        val value = Value.newBuilder().setStructValue(received).build()

        // count carries the ack argument, and received wraps the one-field struct as a Value.
        return AckMessageOuterClass.AckMessage.newBuilder()
            .setCount(ack)
            .setReceived(value)
            .build()
    }

    @JvmStatic
    fun buildMessage(context: Context, state: String, profile: DeviceProfile): JSONObject =
        JSONObject(MessageBuilder.buildMessage(context, state, profile)!!)

    @JvmStatic
    fun structToJson(struct: Struct): JSONObject {
        val json = JSONObject()

        // Nested structs and lists are converted by recursion, so the JSON keeps the full depth of
        // the Struct.
        struct.fieldsMap.forEach { (key, value) ->
            json.put(
                key, when (value.kindCase) {
                    Value.KindCase.STRUCT_VALUE -> structToJson(value.structValue)
                    Value.KindCase.BOOL_VALUE -> value.boolValue
                    Value.KindCase.NUMBER_VALUE -> value.numberValue
                    Value.KindCase.STRING_VALUE -> value.stringValue
                    Value.KindCase.NULL_VALUE -> JSONObject.NULL
                    Value.KindCase.LIST_VALUE -> listValueToJsonArray(value.listValue)
                    // An unset kind is written as JSON null, the same as an explicit NULL_VALUE,
                    // so the key still appears in the output.
                    Value.KindCase.KIND_NOT_SET -> JSONObject.NULL
                    else -> null
                }
            )
        }

        return json
    }

    @JvmStatic
    fun jsonStringToStruct(message: String): Struct = message.jsonToStruct()

    private fun listValueToJsonArray(list: ListValue): JSONArray {
        val array = JSONArray()

        // An empty ListValue yields an empty JSONArray.
        if (list.valuesCount > 0) {
            // Each element is read through the accessor for its own kind, so a mixed list keeps
            // every element's value.
            list.valuesList.forEach {
                when (it.kindCase) {
                    Value.KindCase.STRUCT_VALUE -> array.put(structToJson(it.structValue))
                    Value.KindCase.BOOL_VALUE -> array.put(it.boolValue)
                    Value.KindCase.NUMBER_VALUE -> array.put(it.numberValue)
                    Value.KindCase.STRING_VALUE -> array.put(it.stringValue)
                    Value.KindCase.NULL_VALUE -> array.put(JSONObject.NULL)
                    Value.KindCase.LIST_VALUE -> array.put(listValueToJsonArray(it.listValue))
                    // Unset elements become JSON null so each array index still matches its source
                    // position.
                    Value.KindCase.KIND_NOT_SET -> array.put(JSONObject.NULL)
                    else -> {
                        /* Nothing to do */
                    }
                }
            }
        }

        return array
    }

    private fun String.jsonToStruct(): Struct {
        val builder = Struct.newBuilder()
        // Malformed text or a top-level JSON array makes this throw JSONException.
        val json = JSONObject(this)

        // Integers are widened to doubles, so 3 comes back from structToJson as 3.0; values of any
        // other type that are not JSONObject.NULL are skipped without error.
        json.keys().forEach { key ->
            when (val value = json.get(key)) {
                is Boolean -> builder.putFields(key, booleanValue(value))
                is Number -> builder.putFields(key, numberValue(value))
                is String -> builder.putFields(key, stringValue(value))
                is JSONArray -> builder.putFields(key, arrayValue(value))
                is JSONObject -> builder.putFields(key, jsonValue(value))
                else -> if (value == JSONObject.NULL) builder.putFields(key, nullValue())
            }
        }

        return builder.build()
    }

    private fun arrayValue(value: JSONArray): Value {
        val list = ArrayList<Value>()

        // Elements are appended in index order; an element of an unmatched type is dropped, which
        // shifts every later element down one index.
        if (value.length() > 0) {
            value.apply {
                (0 until length()).forEach {
                    when (val objAti = get(it)) {
                        is JSONObject -> list.add(jsonValue(objAti))
                        is Number -> list.add(numberValue(objAti))
                        is Boolean -> list.add(booleanValue(objAti))
                        is String -> list.add(stringValue(objAti))
                        is JSONArray -> list.add(arrayValue(objAti))
                        else -> if (objAti == JSONObject.NULL) list.add(nullValue())
                    }
                }
            }
        }

        // An empty JSONArray still produces a list value with no elements rather than a null
        // value.
        return Value.newBuilder()
            .setListValue(ListValue.newBuilder().addAllValues(list))
            .build()
    }

    private fun nullValue(): Value = Value.newBuilder().setNullValue(NullValue.NULL_VALUE).build()

    /**
     * Each nested object is serialized to a string and parsed again by jsonStringToStruct, so deep
     * nesting repeats the parsing work at every level.
     */
    private fun jsonValue(jsonObject: JSONObject): Value =
        Value.newBuilder().setStructValue(jsonStringToStruct(jsonObject.toString())).build()

    private fun stringValue(value: String): Value = Value.newBuilder().setStringValue(value).build()

    private fun booleanValue(value: Boolean): Value = Value.newBuilder().setBoolValue(value).build()

    private fun numberValue(value: Number): Value =
        Value.newBuilder().setNumberValue(value.toDouble()).build()
}
