/*
 * Holds a reject button's label and the listener that runs when it is clicked.
 */
package ixrerex.dui

import android.view.View

internal data class RejectUiButton(
        val text: String,
        val clickListener: View.OnClickListener
)
