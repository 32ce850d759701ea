/*
 * Switches on extraction in the ID scan fragment's scan view, and does nothing while that view is
 * null.
 */
package ixrerex.dui

import com.ixrerex.defaultui.view.IDScanFragment

internal class EnableExtractionLambda(private val fragment: IDScanFragment) : () -> Unit {
    override fun invoke() {
        fragment.scanView?.setExtraction(true)
    }
}
