// A stand-in for Transifex Native (com.transifex.txnative), which Maven Central does not serve.
// There are no over-the-air translations here: strings are looked up in the app's own resources,
// so wrapping a context hands back the same context.
package com.transifex.txnative

import android.content.Context

object TxNative {
    /**
     * Transifex Native's wrap returns a wrapping context here instead.
     */
    @JvmStatic
    fun wrap(context: Context): Context = context
}
