/*
 * Shows a prelive headline card with a background image, a type badge, kickoff time, team names,
 * an optional streaming icon, and up to three odds views. bind keeps the model so the root click
 * can open the event screen by its eventId. bind then picks either the caption layout or the odds
 * layout. onAttach and onDetach attach and dispose the three odds views as a pair, following the
 * holder's attach state. Tapping the streaming icon shows and hides a tooltip.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHeadlinePreliveRefactorV2Binding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.local.prelive.HeadLinesBetModel
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders
import norbevel.novi.sportsbook.ui.views.PreliveOddViewModel
import norbevel.novi.sportsbook.utils.extensions.load
import java.util.LinkedList

class HeadlinePreLiveViewHolder(
    private val binding: HolderHeadlinePreliveRefactorV2Binding,
): BaseItemViewHolder<HeadLinesBetModel>(binding.root) {

    /**
     * Stays null until the first bind; a root click before then returns without navigating.
     */
    private var headLineBet: HeadLinesBetModel? = null

    /**
     * The first tap on the streaming icon shows the tooltip and the second hides it; bind does not
     * reset this flag, so it carries over to the next bound item.
     */
    private var tooltipToggle = true

    init {
        binding.headlinePreLiveUpcomingStreamingImg.setOnClickListener {
            onStreamingClick(binding.headlinePerLiveTooltip)
        }

        binding.root.setOnClickListener{
            ActivityRouter.gotoPreliveEventScreen(
                it.context as FragmentActivity,
                headLineBet?.eventId ?: return@setOnClickListener
            )
        }
    }

    override fun bind(data: HeadLinesBetModel) {

        headLineBet = data

        /// Background img
        setupBackgroundImg(binding.headlinePreLiveBgImg, data.image)

        // A non-empty caption switches the badge to the carousel icon and caption text, shows the
        // learn-more arrow and hides the odds; null or empty falls to the zero-odds badge.
        if (data.extraCaption?.isNotEmpty() == true){

            binding.learnMoreArrow.visibility = View.VISIBLE
            binding.headlineTypeImg.setImageResource(R.drawable.ic_n_carousel)
            binding.typeTxt.text = data.extraCaption
            binding.headlineLiveOddsCnt.visibility = View.GONE

        } else {

            binding.headlineTypeImg.setImageResource(R.drawable.ic_zero_odds)
            binding.typeTxt.text = context.getString(R.string.zero_odds)
            binding.learnMoreArrow.visibility = View.GONE

            // Odds are only laid out for entries without an extra caption; captioned entries hide
            // the odds container.
            transformBets(data.betItemModel)

        }

        /// Bottom tags
        binding.headlinePreLiveUpcomingStreamingImg.isVisible = data.hasStream == true
        binding.headlinePreLiveTime.text = data.time
        binding.headlinePreLiveHome.text = data.teamHome
        binding.headlinePreLiveAway.text = data.teamAway
    }

    /**
     * An empty list hides the odds container. A null list shows the container but hides all three
     * views. Otherwise items fill the slots in order.
     */
    private fun transformBets(betItemModel: List<PreliveOddViewModel>?) {
        if (betItemModel != null) {
            if (betItemModel.isEmpty()) {
                binding.headlineLiveOddsCnt.visibility = View.GONE
                return
            }
        }

        binding.headlineLiveOddsCnt.visibility = View.VISIBLE
        // Queue order sets the slots to 1, X, 2; each poll hands out the next free view, and after
        // three items poll returns null, so any extra items are skipped.
        val views = LinkedList<VelbetecOddViewBinders>()
        views.offer(binding.headlinePreLiveOdd1)
        views.offer(binding.headlinePreLiveOddX)
        views.offer(binding.headlinePreLiveOdd2)
        if (betItemModel.isNullOrEmpty()) {
            for (v in views) {
                v.visibility = View.GONE
            }
        } else {
            for (item in betItemModel) {
                (views.poll())?.bind(item)
            }
            // Views that got no item are hidden, e.g. with two items Odd1 and OddX are bound and
            // Odd2 is hidden.
            if (views.isNotEmpty()) {
                for (v in views) {
                    v.isVisible = false
                }
            }
        }
    }

    /**
     * Each odds view is attached when the holder attaches and disposed in onDetach, so the two
     * calls must stay paired.
     */
    override fun onAttach() {
        super.onAttach()
        binding.headlinePreLiveOdd1.attach()
        binding.headlinePreLiveOddX.attach()
        binding.headlinePreLiveOdd2.attach()
    }

    override fun onDetach() {
        super.onDetach()
        binding.headlinePreLiveOdd1.dispose()
        binding.headlinePreLiveOddX.dispose()
        binding.headlinePreLiveOdd2.dispose()
    }

    private fun setupBackgroundImg(img: ImageView, url: String?) {
        if (url == null) {
            img.load()
        } else {
            img.load(url = url)
        }
    }

    private fun onStreamingClick(tooltip: View) {
        tooltip.isVisible = tooltipToggle
        tooltipToggle = !tooltipToggle
    }

    enum class HeadlineTypes {
        PAYOUT,
        SUPER_QUOTES
    }

    /**
     * PAYOUT uses the zero-odds string and icon; SUPER_QUOTES uses fixed text with the
     * super-quotes carousel icon.
     */
    private fun setupHeadlineTypeUI(type: HeadlineTypes) {

        when (type) {
            HeadlineTypes.PAYOUT -> {
                setupTypeWidgets(itemView.context.getString(R.string.zero_odds), R.drawable.ic_zero_odds)
            }
            HeadlineTypes.SUPER_QUOTES -> {
                setupTypeWidgets("super quotes", R.drawable.ic_sq_carousel)
            }
        }

    }

    /**
     * Sets the badge image and text together, so the two always match.
     */
    private fun setupTypeWidgets(typeStr: String, typeImgId: Int) {
        binding.headlineTypeImg.setImageResource(typeImgId)
        binding.typeTxt.text = typeStr
    }

}
