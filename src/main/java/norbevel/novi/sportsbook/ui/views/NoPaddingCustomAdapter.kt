/*
 * ArrayAdapter that zeroes the padding of the spinner's closed view and leaves drop-down rows as
 * the layout defines them.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

/**
 * Spinner adapter whose closed view has no padding, so a small spinner shows its value flush with
 * its bounds.
 */
class NoPaddingCustomAdapter(
    context: Context,
    resource: Int,
    objects: List<String>
) : ArrayAdapter<String>(context, resource, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        // Applied to each returned view after the base class binds its text; drop-down rows come
        // from getDropDownView and keep their padding.
        view.setPadding(0, 0, 0, 0)
        return view
    }
}
