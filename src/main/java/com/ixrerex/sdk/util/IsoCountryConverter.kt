/*
 * The table is built once, on first use, from Locale's ISO country list, keyed by upper-case
 * alpha-3 code. Lookups upper-case the input too, so lower-case codes match.
 */
package com.ixrerex.sdk.util

import java.util.Locale

/** Converts between ISO 3166 alpha-3 and alpha-2 country codes. */
object IsoCountryConverter {
    private val alpha3ToAlpha2: Map<String, String> by lazy {
        Locale.getISOCountries().associateBy { Locale("", it).isO3Country.uppercase(Locale.ENGLISH) }
    }

    /** Returns null for codes that are not a known alpha-3 code. */
    @JvmStatic
    fun convertToAlpha2(alpha3: String): String? = alpha3ToAlpha2[alpha3.uppercase(Locale.ENGLISH)]
}
