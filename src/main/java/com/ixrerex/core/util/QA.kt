/*
 * A global switch for saving debug images; false unless code sets it.
 */
package com.ixrerex.core.util

/** Switches for quality checks of a scan; all off in a release. */
object QA {
    var saveDebugImages = false
}
