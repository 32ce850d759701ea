/*
 * Lets implementing classes serialize themselves to a JSON string with Gson through a default
 * method.
 */
package norbevel.novi.sportsbook.models.casino

import com.google.gson.Gson

interface StringifiedJsonConformer {
    fun toJsonString(): String {
        val gson = getGson()
        return gson.toJson(this, javaClass).toString()
    }

    private fun getGson(): Gson{
        return Gson()
    }
}
