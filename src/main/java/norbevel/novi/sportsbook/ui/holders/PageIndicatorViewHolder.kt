/*
 * Binds a previous/next pager row. The init block wires the two text labels once to the previous
 * and next callbacks. Each bind then enables or disables each side and colours it from the
 * PageIndicator's hasPrevious and hasNext flags. Only the text labels get listeners, so the icons
 * are not clickable.
 */
package norbevel.novi.sportsbook.ui.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsPageIndicatorBinding
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.PageIndicator
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder
import norbevel.novi.sportsbook.utils.extensions.setTextColorResource
import norbevel.novi.sportsbook.utils.extensions.setTintColor

class PageIndicatorViewHolder(itemView: View, previous : () -> Unit, next: () -> Unit) : AbstractViewHolder(itemView) {
  private val binding = HolderUserBetsPageIndicatorBinding.bind(itemView)

  init {
    binding.run {
      indicatorTxtPrevious.setOnClickListener { previous.invoke() }
      indicatorTxtNext.setOnClickListener { next.invoke()}
    }
  }

  override fun bind(data: LocalModel) {
    if (data !is PageIndicator) return

    data.run {
      // If hasNext is false, the next label is disabled, so its click listener does not fire and
      // next is not invoked.
      toggle(hasNext, binding.indicatorTxtNext, binding.indicatorImgNext)
      toggle(hasPrevious, binding.indicatorTxtPrevious, binding.indicatorImgPrevious)
    }
  }

  /**
   * Keeps the label and its icon in step: both are primary-coloured when enabled and dark grey
   * when disabled, and only the label's enabled flag changes.
   */
  private fun toggle(enable: Boolean, txt: TextView, icon: ImageView) {
    txt.isEnabled = enable
    if (enable) {
      txt.setTextColorResource(R.color.colorPrimary)
      icon.setTintColor(R.color.colorPrimary)
    } else {
      txt.setTextColorResource(R.color.colorGreyDark)
      icon.setTintColor(R.color.colorGreyDark)
    }
  }
}
