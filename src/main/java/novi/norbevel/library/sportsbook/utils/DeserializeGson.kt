/*
 * Decodes a Fuel response body as UTF-8 JSON into the caller's reified type with Gson, returning
 * any thrown exception as a failed Result.
 */
package novi.norbevel.library.sportsbook.utils

import com.github.kittinunf.fuel.core.Body
import com.google.gson.Gson

import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

class DeserializeGson {
    val gson = Gson()

    inline fun <reified T : Any> onDeserialize(body: Body): Result<T> {
        return try {
            val inputStreamReader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
            Result.success(gson.fromJson(inputStreamReader, T::class.java))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
