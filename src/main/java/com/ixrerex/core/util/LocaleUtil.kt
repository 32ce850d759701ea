/*
 * Gives the first locale of the app's configuration and a locale's BCP 47 language tag.
 */
package com.ixrerex.core.util

import android.content.Context
import java.util.Locale

object LocaleUtil {
    /** The first locale of the app's configuration. */
    fun getLocale(context: Context): Locale? = context.resources.configuration.locales.get(0)
}

/** The locale as a BCP 47 tag, e.g. "en-US". */
fun Locale.getBcp47(): String = toLanguageTag()
