/*
 * Turns a flash pattern from the server into a list of Android colour ints.
 */
package com.jallelor.sdk.settings

import android.graphics.Color
import org.json.JSONArray

/**
 * The colour sequence a genuine presence check flashes on the screen, given either as a list of
 * colours or as a code of colour letters (r, g, b, w, k for black).
 */
class FlashConfig private constructor(val colors: List<Int>) {

    /**
     * Each entry goes through Color.parseColor, which throws IllegalArgumentException on a colour
     * it cannot parse.
     */
    constructor(pattern: JSONArray) : this((0 until pattern.length()).map { Color.parseColor(pattern.getString(it)) })

    /**
     * Letters are read ignoring case and unknown ones are skipped, so "RxG" gives red, green.
     */
    constructor(code: String) : this(code.mapNotNull { letters[it.lowercaseChar()] })

    override fun toString(): String = "FlashConfig(colors=$colors)"

    private companion object {
        val letters = mapOf('r' to Color.RED, 'g' to Color.GREEN, 'b' to Color.BLUE, 'w' to Color.WHITE, 'k' to Color.BLACK)
    }
}
