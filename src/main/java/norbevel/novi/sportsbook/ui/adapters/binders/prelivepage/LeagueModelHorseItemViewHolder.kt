/*
 * Shows a league header row with a time span and a label.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.View
import android.widget.TextView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.LeagueModelHorsesItem

internal class LeagueModelHorseItemViewHolder(val view: View) :
    BaseItemViewHolder<LeagueModelHorsesItem>(view) {

    /**
     * Both text views are looked up once by id when the holder is built, so the inflated view must
     * contain horse_header_time and horse_header_label.
     */
    private val txtTime: TextView = view.findViewById(R.id.horse_header_time)
    private val txtLabel: TextView = view.findViewById(R.id.horse_header_label)


    override fun bind(data: LeagueModelHorsesItem) {

        this.itemView.apply {
            txtTime.text = data.timeSpan
            txtLabel.text = data.label
        }
    }
}
