/*
 * Zero-argument function that, when invoked, hands its captured view and layout params to
 * owner.applyLayout.
 */
package ixrerex.core

import android.view.View
import android.view.ViewGroup

internal class LayoutApplyAction(
    private val owner: ViewUpdater,
    private val applyToView: View,
    private val layoutParams: ViewGroup.LayoutParams
) : () -> Unit {

    override fun invoke() = owner.applyLayout(applyToView, layoutParams)
}
