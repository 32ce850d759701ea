/*
 * Shows a league header row. It looks up the title and flag views once, at construction, and fills
 * them on each bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.load

class LiveEventDropdownLeagueViewHolder(view: View) : BaseItemViewHolder<LiveEventDropdownLeagueModel>(view) {
    private val titleTextView: TextView = itemView.findViewById(R.id.txt_league_title)
    private val flagLeague: ImageView = itemView.findViewById(R.id.league_flag)

    override fun bind(data: LiveEventDropdownLeagueModel) {
        titleTextView.text = data.title
        // A null URL is passed to load as an empty string, and ic_no_flag is given for both of
        // load's image arguments.
        flagLeague.load(data.regionImageUrl ?: "", R.drawable.ic_no_flag, R.drawable.ic_no_flag)
    }
}
