/*
 * Forwards lines to android.util.Log. w and e write directly. dispatch, and log which calls it,
 * choose error for sum 1 and debug otherwise.
 */
package com.jallelor.sdk.logging

import android.util.Log

/** The SDK's log. */
object IPLog {

    @JvmStatic
    fun w(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    /** (tag, message): sum 1 logs an error, anything else a debug line. */
    @JvmStatic
    fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? {
        // Kotlin's toString on a null gives "null", so null tags or messages are still logged.
        val tag = args[0].toString()
        val message = args[1].toString()
        if (key + offset == 1) e(tag, message) else Log.d(tag, message)
        return null
    }

    @JvmStatic
    fun log(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? = dispatch(args, key, offset, seed)
}
