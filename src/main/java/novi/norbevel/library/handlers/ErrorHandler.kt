/*
 * Collects a log tag, priority level, message and optional exception through chained setters that
 * each return this instance, then writes them to the Android log at the matching priority when
 * show or sent is called.
 */
package novi.norbevel.library.handlers

import android.util.Log

class ErrorHandler {

    // Logging only happens while this is switched on
    val MODE_DEBUG: Boolean = false
    val tag: String
    var level: Int = Log.DEBUG
        private set
    var message: String = ""
        private set
    var exception: Exception? = null
        private set

    @Suppress("unused")
    constructor(tag: String) {
        this.tag = tag
    }

    constructor(tag: Class<*>) {
        // The tag becomes the class's simple name, without its package.
        this.tag = tag.simpleName
    }


    @Suppress("unused")
    fun setLevel(level: Int): ErrorHandler {
        this.level = level
        return this
    }

    fun setMessage(message: String): ErrorHandler {
        this.message = message
        return this
    }

    @Suppress("unused")
    fun setMessage(message: Any): ErrorHandler {
        this.message = message.toString()
        return this
    }

    fun setException(exception: Exception): ErrorHandler {
        this.exception = exception
        return this
    }

    @Suppress("unused")
    fun show() {
        if (!MODE_DEBUG)
            return
        // Any level other than INFO, DEBUG, ERROR or WARN, such as VERBOSE or ASSERT, is written
        // through Log.wtf.
        when (level) {
            Log.INFO -> Log.i(tag, message, exception)
            Log.DEBUG -> Log.d(tag, message, exception)
            Log.ERROR -> Log.e(tag, message, exception)
            Log.WARN -> Log.w(tag, message, exception)
            else -> Log.wtf(tag, message, exception)
        }
    }

    fun sent() {
        if (!MODE_DEBUG)
            return
        // This repeats the MODE_DEBUG check that show makes and then delegates to it.
        show()
    }
}
