/*
 * Decodes Fuel response bodies with one shared kotlinx Json configuration; controllers also use
 * the companion's json directly.
 */
package novi.norbevel.library.sportsbook.utils

import com.github.kittinunf.fuel.core.Body

import kotlinx.serialization.json.Json

class DeserializeJson {

    /**
     * Decodes the body as UTF-8 text with kotlinx serialization and wraps any thrown exception in
     * a failed Result, like DeserializeGson.
     */
    inline fun <reified T : Any> onDeserialize(body: Body): Result<T> {
        return try {
            Result.success(json.decodeFromString<T>(String(body.toByteArray(), Charsets.UTF_8)))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    companion object {
        // The server sends more fields than the models declare, and nulls where a model has a default.
        val json = Json {
            ignoreUnknownKeys = true
            // With coerceInputValues, a null or unknown enum value for a non-nullable field that
            // has a default takes the default instead of failing.
            coerceInputValues = true
        }
    }
}
