/*
 * Declares the single onResume hook that resumable parts of the session screen implement.
 */
package com.jallelor.sdk.component

/** A part of the session screen that picks up again when the screen resumes. */
interface ResumableComponent {
    fun onResume()
}
