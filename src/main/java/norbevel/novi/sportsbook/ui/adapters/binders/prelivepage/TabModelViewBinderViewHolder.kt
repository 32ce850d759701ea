/*
 * Binds the all-games tab. It sets the sport icon from the model's filter, falling back to a
 * not-available drawable, and sends taps on the allGames layout to onItemAllGamesClick.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.TopGamesModel

class TabModelViewBinderViewHolder(
    val view: View,
    private val onItemAllGamesClick: (TopGamesModel) -> Unit
) : BaseItemViewHolder<TopGamesModel>(view) {

    /**
     * Both views are looked up once per holder and reused on every bind.
     */
    private val imgAllTopSport: ImageView = itemView.findViewById(R.id.imgAllSport)
    private val allGamesLayout: ConstraintLayout = itemView.findViewById(R.id.allGames)

    override fun bind(data: TopGamesModel) {
        with(imgAllTopSport) {
            imgAllTopSport.setImageResource(
                data.filterModel?.icon ?: R.drawable.ic_not_available
            )
        }

        // The listener is replaced on each bind so a tap carries the item now bound.
        allGamesLayout.setOnClickListener {
            onItemAllGamesClick.invoke(data)
        }

    }
}
