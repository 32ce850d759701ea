/*
 * Spinner adapter over pairs of strings that shows only each pair's first value, both in the
 * closed spinner and in its dropdown rows. The closed view comes from ArrayAdapter and then has
 * its text overwritten, and it is greyed with colorBgLightOpaque unless isEnabled is true.
 * Dropdown rows reuse convertView or inflate the same resource themselves.
 */
package norbevel.novi.sportsbook.ui.binders.kyc

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import norbevel.novi.sportsbook.R

class NationalitySpinnerAdapter(
    context: Context,
    private val resource: Int,
    private val textViewResourceId: Int,
    private val isEnabled: Boolean?,
    nationalities: List<Pair<String, String>>
): ArrayAdapter<Pair<String, String>>(context, resource, textViewResourceId,nationalities) {


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        val item = getItem(position)
        view.findViewById<TextView>(textViewResourceId)?.apply {
            text = item?.first
            // A null isEnabled counts as disabled, so only an explicit true keeps the layout's own
            // text colour.
            if (isEnabled != true) {
                setTextColor(ContextCompat.getColor(this@NationalitySpinnerAdapter.context, R.color.colorBgLightOpaque))
            }
        }
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The view is built here rather than by the superclass, so this row never gets the grey
        // text colour.
        val view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        val textView = view.findViewById<TextView>(textViewResourceId)
        val item = getItem(position)
        textView.text = item?.first
        return view
    }
}
