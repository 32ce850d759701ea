// A stand-in for Transifex Native's locale state (com.transifex.txnative, not served by Maven
// Central). It only records the current locale: the app's own resources follow the locale that
// LocaleHelper sets on the context configuration.
package com.transifex.txnative

import java.util.Locale

class LocaleState {
    @Volatile
    private var locale: Locale? = null

    fun setCurrentLocale(locale: Locale?) {
        this.locale = locale
    }
}
