/*
 * Contract for adjusting an override Configuration before an activity applies it.
 */
package norbevel.novi.sportsbook.utils.delegates

import android.content.res.Configuration

interface ApplyOverrideConfigDelegate {
    fun applyOverrideConfiguration(overrideConfiguration: Configuration?)
}
