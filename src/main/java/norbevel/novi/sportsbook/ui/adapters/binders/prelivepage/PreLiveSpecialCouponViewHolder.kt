/*
 * Binds a special coupon title item in one of two ways. When nbaImageResource is set, it shows
 * that drawable at wrap-content size and hides the country label. Otherwise it loads the icon from
 * iconUrl at the layout's original size and sets the country and competition text with the model's
 * alpha. State views and card elevation come straight from the model. Taps on imgTick and itemId
 * pass marketViewGroupId to removeCompetition and itemClicked.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.View
import android.view.ViewGroup
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.PreLiveCouponSpecialHolderBinding
import norbevel.novi.sportsbook.models.local.prelive.CouponTitleModelSpecial
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.toggleView

class PreLiveSpecialCouponViewHolder(
    private val binding: PreLiveCouponSpecialHolderBinding,
    internal val removeCompetition: (Int?) -> Unit, internal val itemClicked: (Int?) -> Unit,
) : BaseItemViewHolder<CouponTitleModelSpecial>(binding.root) {

    /**
     * The icon size from the inflated layout is captured before any bind, so the URL branch can
     * restore it after the resource branch switched the same view to WRAP_CONTENT.
     */
    private val sportIconWidth = binding.sportIcon.layoutParams.width
    private val sportIconHeight = binding.sportIcon.layoutParams.height

    override fun bind(data: CouponTitleModelSpecial) {
        data.nbaImageResource?.let {
            binding.countryId.toggleView(false)
            binding.sportIcon.setBackgroundResource(it)
            binding.sportIcon.layoutParams.apply {
                this.width = ViewGroup.LayoutParams.WRAP_CONTENT
                this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }.run {
                binding.sportIcon.layoutParams = this
            }
        } ?: run {
            binding.sportIcon.background = null
            binding.sportIcon.layoutParams.apply {
                this.width = sportIconWidth
                this.height = sportIconHeight
            }.run {
                binding.sportIcon.layoutParams = this
            }
            binding.sportIcon.load(data.iconUrl)
            binding.sportIcon.alpha =data.alpha
            binding.countryId.text = data.country
            binding.countryId.visibility = data.countryLabelVisibility
            binding.eventId.text = data.competition
            binding.eventId.alpha =data.alpha
        }
        // The competition text is visible only in the URL branch.
        binding.eventId.toggleView(data.nbaImageResource == null)
        binding.icnClose.visibility = data.shouldShowXIcon

         binding.stateNormal.visibility = data.stateNormalVisibility
        binding.stateToBeDeleted.visibility = data.stateDeleteVisibility
        binding.disabledState.visibility = data.stateDisabledVisibility
        binding.icnClose.visibility = data.shouldShowCloseIcon
        // The same value is applied to both cardElevation and the view's elevation.
        binding.cardView.apply {
            cardElevation = data.cardElevation
            elevation = data.cardElevation
        }
        binding.icnClose.apply {
            visibility = View.INVISIBLE
        }
        // Both listeners are replaced on every bind, so they carry this item's marketViewGroupId,
        // which may be null.
        binding.imgTick.setSafeOnClickListener {
            removeCompetition(data.marketViewGroupId)
        }
        binding.itemId.setSafeOnClickListener {
            itemClicked(data.marketViewGroupId)
        }
    }
}
