/*
 * Deferred action that, when invoked, asks owner to update view at position.
 */
package ixrerex.core

import android.view.View

private class ViewActionLambda(
    private val owner: ViewUpdater,
    private val view: View,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        owner.updateView(view, position)
    }
}
