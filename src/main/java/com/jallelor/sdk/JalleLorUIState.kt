/*
 * Delivered through stateFlow to UIListener onNotStarted, onStarted or onEnded.
 */
package com.jallelor.sdk

/** Whether the session screen is showing. */
sealed class JalleLorUIState {
    object NotStarted : JalleLorUIState()
    object Started : JalleLorUIState()
    object Ended : JalleLorUIState()
}
