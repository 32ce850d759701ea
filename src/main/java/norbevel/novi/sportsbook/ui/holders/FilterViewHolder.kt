/*
 * Binds a filter tab with a label, an icon and an optional "new" badge. Taps are routed as in the
 * icon-only holder: a filter whose isSelected flag is set goes to tabReSelectedAction, and any
 * other to tabSelectedAction. The three-argument bind decides selection from the selected item it
 * is given. It then sets the label's weight, the row's opacity and the badge's visibility.
 */
package norbevel.novi.sportsbook.ui.holders

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.Filter
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.enums.FilterType
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder

class FilterViewHolder(itemView: View, val tabSelectedAction: (Filter) -> Unit, val tabReSelectedAction: ((Filter) -> Unit)? = null) : AbstractViewHolder(itemView),
	View.OnClickListener {

	private var localData: Filter? = null
	private val container: View = itemView.findViewById(R.id.filter_container)
	private val txtTitle: TextView = itemView.findViewById(R.id.filter_title)
	private val imgIcon: ImageView = itemView.findViewById(R.id.filter_icon)
	/**
	 * Nullable, so layouts without filter_tag_new still bind; the safe calls below then skip the
	 * badge.
	 */
	private val imgTagNew: ImageView? = itemView.findViewById(R.id.filter_tag_new)

	init {
		container.setOnClickListener(this)
	}

	override fun onClick(v: View?) {
		when (v?.id) {
			R.id.filter_container -> {
				localData?.let {
					if (it.isSelected) {
						// When no reselect callback was given, tapping the selected tab does
						// nothing.
						tabReSelectedAction?.invoke(it)
					} else {
						tabSelectedAction(it)
					}
				}
			}
		}
	}

	/**
	 * With no selected item, every tab is drawn unselected at 0.7 alpha, and isSelected is true
	 * only when the tag is null.
	 */
	override fun bind(data: LocalModel) {
		bind(data, null, FilterType.ONLY_TEXT)
	}

	fun bind(data: LocalModel, selectedItem: Filter?, type: FilterType) {
		if (data is Filter) {

			localData = data
			txtTitle.text = data.getLabelWithIndicator(context)
			imgIcon.setImageResource(data.icon)

			// isSelected compares tags, while the view states below compare whole filters with ==.
			localData?.isSelected = (data.tag == selectedItem?.tag)
			container.isSelected = (data == selectedItem)
			txtTitle.isSelected = (data == selectedItem)

			// The selected tab is drawn bold at full opacity; every other tab uses the regular
			// weight at 70% opacity.
			if (data == selectedItem) {
				txtTitle.typeface = Typeface.DEFAULT_BOLD
				itemView.alpha = 1f
			} else {
				txtTitle.typeface = Typeface.DEFAULT
				itemView.alpha = 0.7f
			}

			if (data.isNew) {
				imgTagNew?.visibility = View.VISIBLE
			} else {
				imgTagNew?.visibility = View.GONE
			}
		}
	}

}
