/*
 * Forwards each call to android.util.Log at the same level. @JvmStatic lets Java call the methods
 * as statics. Only v, d and e have overloads without a tag.
 */
package com.ixrerex.commons.log

/**
 * The SDK's logger; writes to the platform log under the SDK's tags.
 */
object Log {
    /**
     * Tag used by the overloads that take no tag.
     */
    private const val DEFAULT_TAG = "Ixrerex"

    @JvmStatic fun v(message: String) = v(DEFAULT_TAG, message)
    @JvmStatic fun v(tag: String, message: String) { android.util.Log.v(tag, message) }

    @JvmStatic fun d(message: String) = d(DEFAULT_TAG, message)
    @JvmStatic fun d(tag: String, message: String) { android.util.Log.d(tag, message) }
    /**
     * Overloads that take only a throwable use its message, which may be null, as the log text.
     */
    @JvmStatic fun d(tag: String, throwable: Throwable) { android.util.Log.d(tag, throwable.message, throwable) }

    @JvmStatic fun i(tag: String, message: String) { android.util.Log.i(tag, message) }

    @JvmStatic fun w(tag: String, message: String) { android.util.Log.w(tag, message) }
    @JvmStatic fun w(tag: String, message: String, throwable: Throwable?) { android.util.Log.w(tag, message, throwable) }

    @JvmStatic fun e(message: String) = e(DEFAULT_TAG, message)
    @JvmStatic fun e(tag: String, message: String) { android.util.Log.e(tag, message) }
    @JvmStatic fun e(tag: String, throwable: Throwable) { android.util.Log.e(tag, throwable.message, throwable) }
    @JvmStatic fun e(tag: String, message: String, throwable: Throwable?) { android.util.Log.e(tag, message, throwable) }

    /**
     * Logs at warn level under the default tag, not at error.
     */
    @JvmStatic fun printStackTrace(throwable: Throwable) { android.util.Log.w(DEFAULT_TAG, throwable.message, throwable) }
}
