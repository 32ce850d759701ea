/*
 * Renders one bet-builder open bet as a list row: a live or pre-live header with competitors,
 * score, sport icon and game timer, a nested list of selections, and a card shape picked from the
 * model. bind fills every view from the model and re-registers the click listeners so they capture
 * the current model. Header taps send an OpenBetClickableData through eventClick. The field button
 * first plays an arrow rotation and calls fieldClick from that animation's end callback. The
 * nested adapter is created once in init and reused on every bind, while onAttach and onDetach
 * start and release the timer view.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.annotation.SuppressLint
import android.view.View
import android.view.animation.BounceInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenBetBuilderBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetClickableData
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsBetBuilderBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.ShapeAppearanceType
import norbevel.novi.sportsbook.ui.views.openBet.closedBetsResultViewArgs
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.semiRotateCounterClockWise
import norbevel.novi.sportsbook.utils.extensions.shapeBottomRounded
import norbevel.novi.sportsbook.utils.extensions.shapeNoRounded
import norbevel.novi.sportsbook.utils.extensions.shapeTopRounded
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.spanWithColor
import norbevel.novi.sportsbook.utils.extensions.AnimationAgent

class OpenBetsBetBuilderBinderViewHolder(
    private val binding: HolderUserBetsOpenBetBuilderBinding,
    private val eventClick: (OpenBetClickableData) -> Unit,
    private val fieldClick: (String?) -> Unit
) :
    BaseItemViewHolder<OpenBetsBetBuilderBinderModel>(binding.root) {

    /**
     * The three shape models are built once per holder and only assigned in bind, so rebinding
     * does not rebuild them.
     */
    private val shapeNoRounded = context.shapeNoRounded()
    private val shapeBottomRounded = context.shapeBottomRounded()
    private val shapeTopRounded = context.shapeTopRounded()
    private var adapterBinder: AdapterBinder? = null
    /**
     * Holds the arrow rotation started by the latest field-button tap, so the next bind can clear
     * it.
     */
    private var animationAgent: AnimationAgent? = null

    init {
        // The nested adapter lives as long as the holder, and each bind only submits a new list to
        // it.
        adapterBinder = getAdapterBinder(OpenBetsBetBuilderItemBinder())
        binding.rcvOpenBetsBetBuilder?.disableChangeAnimation()
        binding.rcvOpenBetsBetBuilder.adapter = adapterBinder
    }

    /**
     * Property initializers run in declaration order, so this runs after init, which is fine
     * because color is only read in bind.
     */
    private val color = ContextCompat.getColor(context, R.color.colorBgLightOpaque)

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(data: OpenBetsBetBuilderBinderModel) {
        // A recycled holder may still own a running arrow animation from its previous item, so it
        // is cleared before the new data is shown.
        animationAgent?.clear()
        binding.run {

            // Exactly one header container is visible, and a null liveGameConformer counts as
            // pre-live.
            liveCompetitorsContainer.isVisible = data.liveGameConformer?.isLive == true
            preliveCompetitorsContainer.isVisible = data.liveGameConformer?.isLive != true
            // dateTime holds a string resource id and a time text; when it is null, the resource
            // falls back to R.string.empty.
            val date = data.dateTime ?: Pair(null, null)
            val dateText = date.first
            val timeText = date.second
            // With null competitors, separation is null and the pre-live text is cleared.
            val separation = data.competitors?.spanWithColor(
                "${context.getString(dateText ?: R.string.empty)} $timeText",
                color
            )
            preliveCompetitors.text = separation
            firstCompetitor.text = data.getLiveCompetitors()?.first
            secondCompetitor.text = data.getLiveCompetitors()?.second
            // Only the first score entry is shown; an empty or null scoreList leaves both scores
            // null.
            firstCompetitorScore.text =
                data.liveGameConformer?.scoreList?.firstOrNull()?.scoreTeam1
            secondCompetitorScore.text =
                data.liveGameConformer?.scoreList?.firstOrNull()?.scoreTeam2
            data.sportsIcon?.let {
                sportIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        it
                    )
                )
                this.preliveSportIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        it
                    )
                )
            }
            this.timeGame.bind(data.liveGameConformer)
            // The selections container is hidden when itemsToPost is empty, for example a bet with
            // no selections to show.
            adapterBinder?.submitList(data.itemsToPost)
            betBuilderItemsContainer.isVisible = data.itemsToPost.isNotEmpty()
            imgOpenBetsDefField.setImageResource(data.expandedBackground)
            // A null expandStateIcon clears the arrow image.
            arrow.setImageDrawable(data.expandStateIcon?.let {
                ContextCompat.getDrawable(
                    context,
                    it
                )
            })
            // All three header listeners build the same OpenBetClickableData, and a tap does
            // nothing while betContextId is null.
            betBuilderTouchView.setSafeOnClickListener {
                val isLive = data.liveGameConformer?.isLive == true
                data.betContextId?.let {
                    val eventData = OpenBetClickableData(
                        isLive = isLive,
                        isHorseRacing = false,
                        betContextId = it,
                        openBetType = data.clickableType
                    )
                    eventClick(eventData)
                }
            }
            liveCompetitorsContainer.setSafeOnClickListener {
                val isLive = data.liveGameConformer?.isLive == true
                data.betContextId?.let {
                    val eventData = OpenBetClickableData(
                        isLive = isLive,
                        isHorseRacing = false,
                        betContextId = it,
                        openBetType = data.clickableType
                    )
                    eventClick(eventData)
                }
            }
            preliveCompetitorsContainer.setSafeOnClickListener {
                val isLive = data.liveGameConformer?.isLive == true
                data.betContextId?.let {
                    val eventData = OpenBetClickableData(
                        isLive = isLive,
                        isHorseRacing = false,
                        betContextId = it,
                        openBetType = data.clickableType
                    )
                    eventClick(eventData)
                }
            }
            val bannerBackground = closedBetsResultViewArgs(data.betStatus).first
            // The listener is rebuilt on each bind so the click reads the webViewId of the
            // currently bound model.
            openBetFieldBtn.setSafeOnClickListener(onSafeClick = animateWebViewArrow(data))
            // BB_COMBO and NO_ROUNDED both get square corners, and any other value keeps the shape
            // set earlier.
            when (data.shapeAppearance) {
                ShapeAppearanceType.BB_COMBO -> parentContainer.shapeAppearanceModel =
                    shapeNoRounded
                ShapeAppearanceType.NORMAL -> parentContainer.shapeAppearanceModel =
                    shapeBottomRounded
                ShapeAppearanceType.ONLY_TOP -> parentContainer.shapeAppearanceModel =
                    shapeTopRounded
                ShapeAppearanceType.NO_ROUNDED -> parentContainer.shapeAppearanceModel =
                    shapeNoRounded
                else -> Unit
            }
        }
    }

    override fun onAttach() {
        super.onAttach()
        // The timer view is attached only while the row is on screen and released in onDetach.
        binding.timeGame.attach()
    }

    override fun onDetach() {
        super.onDetach()
        binding.timeGame.onRecycle()
    }

    /**
     * Each tap replaces animationAgent with a new rotation, and fieldClick gets the webViewId,
     * possibly null, after the 800 ms bounce ends.
     */
    private fun animateWebViewArrow(data: OpenBetsBetBuilderBinderModel): (View) -> Unit {
        return {
            val post = {
                fieldClick(data.liveGameConformer?.webViewModel?.webViewId)
            }
            animationAgent = binding.arrow.semiRotateCounterClockWise()
            // The !! holds because animationAgent was assigned on the line above.
            animationAgent!!.duration(800).interpolate(BounceInterpolator()).onEnd(post).start()
        }
    }
}
