/*
 * Creates and binds headline promotion rows from HeadLinePromotion models through view binding on
 * holder_headline_promo_v2. The binder holds the popular-filter callback, the analytics manager
 * and the deep link manager. It passes the same three instances into each holder it creates and
 * calls none of them itself. Diffing matches every pair as the same item and rebinds a row only
 * when the models are unequal.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHeadlinePromoV2Binding
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.models.local.prelive.FilterItemModelPopular
import norbevel.novi.sportsbook.models.local.prelive.HeadLinePromotion
import norbevel.novi.sportsbook.utils.delegates.DeepLinkManagerConformerImpl

class HeadLinePromotionBinder(
    private val popularAction: (FilterItemModelPopular) -> Unit,
    private val GA4Analytics: GA4Analytics,
    private val deepLinksManager: DeepLinkManagerConformerImpl
) :
    BaseItemViewBinder<HeadLinePromotion, HeadLinePromotionViewHolder>(HeadLinePromotion::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HeadLinePromotionViewHolder(
            HolderHeadlinePromoV2Binding.inflate(LayoutInflater.from(parent.context), parent, false),
            popularAction = popularAction,
            analytics = GA4Analytics ,
            deepLinksManager = deepLinksManager
        )
    }

    /**
     * Binding is a single call; all view work with the model happens in the holder.
     */
    override fun bindViewHolder(model: HeadLinePromotion, viewHolder: HeadLinePromotionViewHolder) {
        viewHolder.apply {
            bind(
                data = model
            )
        }
    }

    override fun areItemsTheSame(oldItem: HeadLinePromotion, newItem: HeadLinePromotion): Boolean {
        return true
    }

    /**
     * Two promotions that compare equal leave the row untouched, so a change reaches the screen
     * only if it affects equality.
     */
    override fun areContentsTheSame(
        oldItem: HeadLinePromotion,
        newItem: HeadLinePromotion
    ): Boolean {
        return oldItem == newItem
    }

    /**
     * The layout id serves as the item type and must match the layout inflated by
     * HolderHeadlinePromoV2Binding in createViewHolder.
     */
    override fun getItemType(): Int {
        return R.layout.holder_headline_promo_v2
    }
}
