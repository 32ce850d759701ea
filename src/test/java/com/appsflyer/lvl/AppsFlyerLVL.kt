/*
 * A stand-in for AppsFlyer's optional licence-verification add-on (com.appsflyer.lvl), which no
 * registry serves and the app does not ship. The AppsFlyer SDK refers to it and catches whatever
 * the call throws, as it does on a device where the add-on is absent; on the test JVM the class
 * must exist for the SDK's classes to load at all. So this one throws, as the absent class does.
 */
package com.appsflyer.lvl

import android.content.Context

object AppsFlyerLVL {

    /**
     * Keeps the callback shape the SDK compiles against; nothing here calls it, because
     * checkLicense throws first.
     */
    interface resultListener {
        fun onLvlResult(signedData: String?, signature: String?)
        fun onLvlFailure(error: Exception?)
    }

    /**
     * JvmStatic gives the SDK a static method on the class; the declared Unit return is never
     * reached.
     */
    @JvmStatic
    fun checkLicense(nonce: Long, context: Context, listener: resultListener): Unit =
        throw NoClassDefFoundError("com/appsflyer/lvl/AppsFlyerLVL")
}
