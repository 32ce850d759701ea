/*
 * Binds a filter tab that shows only an icon inside a card. bind stores the filter and sets its
 * isSelected flag. A tap on the card goes to tabReSelectedAction if that flag is set, or to
 * tabSelectedAction if not.
 */
package norbevel.novi.sportsbook.ui.holders

import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.Filter
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.enums.FilterType
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder

class FilterPreLiveViewHolder(itemView: View, val tabSelectedAction: (Filter) -> Unit, val tabReSelectedAction: ((Filter) -> Unit)? = null) : AbstractViewHolder(itemView),
	View.OnClickListener {

	private var localData: Filter? = null
	private val container: CardView = itemView.findViewById(R.id.filter_container)
	private val imgIcon: ImageView = itemView.findViewById(R.id.filter_icon)

	init {
		container.setOnClickListener(this)
	}

	override fun onClick(v: View?) {
		when (v?.id) {
			R.id.filter_container -> {
				localData?.let {
					if (it.isSelected) {
						// tabReSelectedAction is optional; when it is null, a tap on an already
						// selected filter does nothing.
						tabReSelectedAction?.invoke(it)
					} else {
						tabSelectedAction(it)
					}
				}
			}
		}
	}

	/**
	 * No selected item is passed, so the card is never selected, and isSelected is true only when
	 * the filter's tag is null.
	 */
	override fun bind(data: LocalModel) {
		bind(data, null, FilterType.ONLY_IMAGE)
	}

	fun bind(data: LocalModel, selectedItem: Filter?, type: FilterType) {
		if (data is Filter) {

			localData = data
			imgIcon.setImageResource(data.icon)

			// Two different tests: isSelected compares tags, while the card's selection compares
			// whole filters with ==.
			localData?.isSelected = (data.tag == selectedItem?.tag)
			container.isSelected = (data == selectedItem)
			container.setCardBackgroundColor(ContextCompat.getColorStateList(context, R.color.selector_filter_prelive))
		}
	}

}
