/*
 * Shows a League's timeSpan and label in two text views. Models of any other type are ignored, so
 * a recycled row keeps its previous text.
 */
package norbevel.novi.sportsbook.ui.holders

import android.view.View
import android.widget.TextView

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.League
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder

class HorseHeaderViewHolder(itemView: View) : AbstractViewHolder(itemView) {

    private val txtTime: TextView = itemView.findViewById(R.id.horse_header_time)
    private val txtLabel: TextView = itemView.findViewById(R.id.horse_header_label)

    override fun bind(data: LocalModel) {
        if (data is League) {
            txtTime.text = data.timeSpan
            txtLabel.text = data.label
        }
    }
}
