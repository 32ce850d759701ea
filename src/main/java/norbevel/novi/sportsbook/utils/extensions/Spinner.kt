/*
 * Assigns a Spinner's item-selected listener later, from a runnable posted to the view's message
 * queue.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.widget.AdapterView
import android.widget.Spinner

fun Spinner.setSafeOnItemSelectedListener(listener: AdapterView.OnItemSelectedListener) {
    post { onItemSelectedListener = listener }
}
