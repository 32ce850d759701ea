/*
 * Holds a text string together with display settings kept private to the holder.
 */
package com.jallelor.sdk.dispatch

import com.jallelor.sdk.capture.SessionConfig

internal class TextHolder(
        val text: String,
        private val settings: SessionConfig.DisplaySettings
)
