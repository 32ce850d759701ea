package com.jallelor.sdk.ui

/**
 * Used to hold current message information.
 *
 * @property[visual] the visual text.
 * @property[audible] the audible text.
 *
 */
data class PromptMessage(
    val visual: String?,
    val audible: String?
)
