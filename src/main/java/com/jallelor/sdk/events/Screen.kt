/*
 * Closed set of screen states: the singletons Loading2 and Idle, and UpdateUI, which holds a list
 * of Animations.
 */
package com.jallelor.sdk.events

sealed class Screen {
    object Loading2 : Screen()
    object Idle : Screen()
    data class UpdateUI(val updates: List<Animations>) : Screen()
}
