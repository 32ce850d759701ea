/*
 * Lazily reads theme colours from the wrapped context's theme on first access.
 */
package com.ixrerex.core

import android.content.Context
import android.content.ContextWrapper
import android.content.res.TypedArray
import android.graphics.Color

/**
 * The context scan views draw in: the host's themed context plus the colours of the SDK's
 * theme attributes, read once.
 */
class MobileContext(base: Context) : ContextWrapper(base) {

    /** Colour of each SDK colour attribute, keyed by attribute id. */
    val styleMap: Map<Int, Int> by lazy {
        val attrs = intArrayOf(R.attr.ixrerex_scanOverlay)
        val typedArray: TypedArray = obtainStyledAttributes(attrs)
        try {
            // Each attribute maps to its colour, or to white when the theme lacks it.
            attrs.indices.associate { attrs[it] to typedArray.getColor(it, Color.WHITE) }
        } finally {
            // Recycled in finally, so the TypedArray is returned even if reading throws.
            typedArray.recycle()
        }
    }
}
