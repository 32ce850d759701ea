/*
 * A single-method interface whose one call opens a session screen.
 */
package com.jallelor.sdk.events

/** Opens a session's screen. */
interface ActivityStarter {
    fun start()
}
