/*
 * Reads an InputStream into a string and parses it as UTF-8 JSON into type T with Gson.
 */
package norbevel.novi.sportsbook.utils.extensions

import com.google.gson.Gson

import java.io.IOException
import java.io.InputStream

inline fun <reified T> InputStream.toJson(): T? {
    return try {
        val size: Int = available()
        val buffer = ByteArray(size)
        read(buffer, 0, size)
        val json = String(buffer, charset("UTF-8"))
        Gson().fromJson(json, T::class.java)
    } catch (ex: IOException) {
        null
    }
}
