/*
 * An internal single-method interface, visible only inside its module.
 */
package com.jallelor.sdk.events

/** The part of a session that sends its packets: it is told when no more packets come. */
internal interface SessionHost {
    fun finishEvents()
}
