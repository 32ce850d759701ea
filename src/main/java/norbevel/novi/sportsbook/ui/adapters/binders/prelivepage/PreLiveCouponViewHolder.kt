/*
 * Draws one coupon title row from a CouponTitleModelItem and sends taps back through the
 * constructor callbacks. bind copies values the model has already worked out (alpha, visibility
 * constants, sp text sizes and background resource ids) straight into the views, so the holder
 * makes no display decisions itself. It then sets the click listeners again on every bind, so each
 * listener captures the item last bound to this recycled holder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.util.TypedValue

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.data_factories.special_competition.StateLeague
import norbevel.novi.sportsbook.databinding.PreLiveCouponEventsFragmentHeaderRecyclerItemBinding
import norbevel.novi.sportsbook.models.local.prelive.CouponTitleModelItem
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class PreLiveCouponViewHolder(
    private val binding: PreLiveCouponEventsFragmentHeaderRecyclerItemBinding,
    private val closeButtonClicked: (Pair<CouponTitleModelItem, StateLeague>) -> Unit,
    private val removeCompetition: (Int?) -> Unit,
    private val itemClicked: (Int?) -> Unit,
    private val loadRelatedAction: (Unit) -> Unit
) : BaseItemViewHolder<CouponTitleModelItem>(binding.root) {
    //#region OVERRIDE
    override fun bind(data: CouponTitleModelItem) {
        binding.apply {
            sportIcon.apply {
                load(data.iconUrl)
                // The icon, title and country get the same alpha, so the whole row dims together.
                alpha = data.alpha
            }
            eventId.apply {
                text = data.competition
                alpha = data.alpha
                // The size is read as sp, so a value of 14f gives 14sp, scaled by the user's font
                // setting.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, data.textSizeTitle)
            }

            countryId.apply {
                text = data.country
                alpha = data.alpha
                // The value is assigned as is, so the model must hold a View visibility constant
                // such as VISIBLE or GONE.
                visibility = data.countryLabelVisibility
                setTextSize(TypedValue.COMPLEX_UNIT_SP, data.textSizeSubTitle)
            }

            icnClose.apply {
                visibility = data.shouldShowXIcon
            }

            stateNormal.apply {
                visibility = data.stateNormalVisibility
            }

            // stateNormal and stateToBeDeleted take their visibility from separate model fields,
            // and bind does not force only one of them to show.
            stateToBeDeleted.apply {
                visibility = data.stateDeleteVisibility
                setBackgroundResource(data.stateDeleteBackground)
            }

            icnClose.apply {
                visibility = data.shouldShowCloseIcon
            }

            loadRelated.apply {
                visibility = data.shouldShowRelated
            }

            itemId.apply {
                setBackgroundResource(data.backgroundColor)
            }

            // Both close buttons go through close with the same item; icnClose marks it
            // TO_BE_DELETED and imgClose marks it NORMAL.
            icnClose.setSafeOnClickListener { close(Pair(data, StateLeague.TO_BE_DELETED)) }
            imgClose.setSafeOnClickListener { close(Pair(data, StateLeague.NORMAL)) }
            imgTick.setSafeOnClickListener {
                // marketViewGroupId is nullable and is passed on unchanged, so removeCompetition
                // and itemClicked can receive null.
                removeCompetition.invoke(data.marketViewGroupId)
            }
            itemId.setSafeOnClickListener {
                itemClicked.invoke(data.marketViewGroupId)
            }
            loadRelated.setSafeOnClickListener {
                // This callback gets only Unit and no item data, so its handler cannot tell which
                // row was tapped.
                loadRelatedAction.invoke(Unit)
            }
        }
    }

    private fun close(pair: Pair<CouponTitleModelItem, StateLeague>) =
        closeButtonClicked.invoke(pair)
    //#endregion
}
