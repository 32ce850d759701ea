/*
 * Shows a Filter's label with its indicator and reports taps on the container to popularAction
 * with the bound Filter.
 */
package norbevel.novi.sportsbook.ui.holders

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.Filter
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder

class PopularItemHolder(itemView: View, popularAction: (filter: Filter) -> Unit) :
  AbstractViewHolder(itemView) {
  /**
   * This is null until bind receives a Filter, and taps while it is null are ignored.
   */
  internal var localData: Filter? = null
  private val itemTitle: TextView = itemView.findViewById(R.id.popular_item_txt_title)
  private val container: View = itemView.findViewById(R.id.popular_item_container)
  override fun bind(data: LocalModel) {
    if (data !is Filter) return
    localData = data
    itemTitle.run {
      text = data.getLabelWithIndicator(this@PopularItemHolder.context)
    }
  }

  /**
   * This runs at construction after container is assigned, because property initialisers and init
   * blocks execute in source order.
   */
  init {
    container.setOnClickListener { view ->
      if (view.context is FragmentActivity) {
        localData?.let {
          popularAction.invoke(it)
        }
      }
    }
  }
}
