/*
 * Holds one picker row and forwards its clicks to a PickerItemClickListener held only weakly, so
 * once that listener is cleared, clicks are dropped. Text and styling are applied only when the
 * row view is a TextView.
 */
package norbevel.novi.sportsbook.ui.adapters

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.ui.views.VelbetecPickerView
import java.lang.ref.WeakReference

class PickerItemViewHolder(itemView: View, listener: PickerItemClickListener) : RecyclerView.ViewHolder(itemView) {

    private val listenerRef = WeakReference<PickerItemClickListener>(listener)

    interface PickerItemClickListener {
        fun onPickerItemClick(position: Int)
    }

    fun bind(position: Int, text: String) {
        (itemView as? TextView)?.let {
            it.text = text
        }
        // The position is fixed when the row is bound, not read when the click happens.
        itemView.setOnClickListener {
            listenerRef.get()?.onPickerItemClick(position)
        }
    }

    fun reset() {
        (itemView as? TextView)?.let {
            it.setTextColor(ContextCompat.getColor(itemView.context, android.R.color.tab_indicator_text))
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, VelbetecPickerView.DEFAULT_TEXT_SIZE_SP)
        }
    }

}
