/*
 * Renders search results as game rows or loading placeholders, choosing the layout from each
 * item's weight. Clicks are not passed to a callback given by the caller. Instead, each game
 * holder pushes a SearchSelection into a private PublishSubject, and callers subscribe to
 * searchItemClick, which exposes that subject as an Observable. A PublishSubject delivers only to
 * current subscribers, so clicks made before a subscription are not replayed to it.
 */
package norbevel.novi.sportsbook.ui.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.Game
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.SearchSelection
import norbevel.novi.sportsbook.models.Type
import norbevel.novi.sportsbook.ui.holders.EmptyViewHolder
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder
import norbevel.novi.sportsbook.utils.extensions.getCompetitorsSpannable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SearchAdapter : AbstractAdapter() {

    private val searchItemClickSubject: PublishSubject<SearchSelection> = PublishSubject.create()
    val searchItemClick: Observable<SearchSelection> = searchItemClickSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        return when (viewType) {
            R.layout.holder_search -> SearchItemViewHolder(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            ) {
                // The selection carries the game id, its live flag, and whether
                // SharedSportBookRepository counts its league as horse racing.
                searchItemClickSubject.onNext(
                    SearchSelection(
                        it.id,
                        it.isLive,
                        SharedSportBookRepository.isHorseRacing(it.league)
                    )
                )
            }
            R.layout.holder_search_loading -> {
                EmptyViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).weight.let {
            when (it) {
                Type.GAME -> R.layout.holder_search
                Type.LOADING_GAME -> R.layout.holder_search_loading
                else -> super.getItemViewType(position)
            }
        }
    }

    inner class SearchItemViewHolder(itemView: View, itemClickAction: (Game) -> Unit) : AbstractViewHolder(itemView) {
        private val imgIcon = itemView.findViewById<ImageView>(R.id.search_item_img)
        private val txtCompetitors = itemView.findViewById<TextView>(R.id.search_item_competitors_txt)
        private val txtTime = itemView.findViewById<TextView>(R.id.search_item_time_txt)
        /**
         * Holds the game bound most recently, so a click reports the row's current game; a click
         * before any Game has been bound is ignored.
         */
        private var localModel: Game? = null
        val stringVs = context.getString(R.string.vs)
        val color = ContextCompat.getColor(itemView.context, R.color.colorDeepPink)

        init {
            itemView.setOnClickListener {
                localModel?.let { itemClickAction(it) }
            }
        }

        override fun bind(data: LocalModel) {
            // An item that is not a Game leaves the row's views exactly as the previous bind set
            // them.
            if (data is Game) {
                localModel = data
                txtCompetitors.text =
                    data.teamHome.getCompetitorsSpannable(data.teamAway, stringVs, color)
                // Prefers timestamp and falls back to time when timestamp is null or empty.
                if (TextUtils.isEmpty(data.timestamp)) {
                    txtTime.text = data.time
                } else {
                    txtTime.text = data.timestamp
                }

                // icon is treated as a drawable resource id, and zero or below means there is
                // none. INVISIBLE keeps the icon's space, so rows with and without icons keep the
                // same layout.
                if (data.icon > 0) {
                    imgIcon.visibility = View.VISIBLE
                    imgIcon.setImageResource(data.icon)
                } else {
                    imgIcon.visibility = View.INVISIBLE
                }
            }
        }
    }
}
