package com.jallelor.sdk.events

/** What the session screen tells its session. */
sealed class SessionEvent {
    /** The screen went to the background. */
    object Paused : SessionEvent()

    /** The user pressed back. */
    object BackPressed : SessionEvent()

    /** The screen's closing animation is over. */
    object Idle : SessionEvent()
}
