/*
 * Spinner adapter that blanks the text of the closed spinner's view and gives drop-down rows bold
 * or normal type by comparing each position with a fixed selected index.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * Spinner adapter whose closed view shows no text (the spinner's background icon is its face) and
 * whose drop-down marks the selected option in bold.
 */
class CustomSpinnerAdapter(
    context: Context,
    private val selectedPosition: Int,
    private val textViewResourceId: Int,
    resource: Int,
    objects: Array<String>
) : ArrayAdapter<String>(context, resource, textViewResourceId, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        // The text is cleared after the base class has filled it, so the closed spinner shows no
        // label; a layout without that id is left unchanged.
        view.findViewById<TextView>(textViewResourceId)?.text = ""
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        // The bold row follows the position given at construction, not later selections. Both
        // branches set a typeface because drop-down rows are recycled.
        view.findViewById<TextView>(textViewResourceId)?.setTypeface(
            null,
            if (position == selectedPosition) Typeface.BOLD else Typeface.NORMAL
        )
        return view
    }
}
