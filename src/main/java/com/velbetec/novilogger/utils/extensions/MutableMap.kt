/*
 * Serializes any map to a JSON string using a new Gson instance.
 */
package com.velbetec.novilogger.utils.extensions

import com.google.gson.Gson

fun <K, V>Map<K, V>.toJsonString(): String = Gson().toJson(this)
