/*
 * Binds one open bet-builder bet card and its list of selections. Each bind shows either the live
 * row (names and first score) or the pre-match row (names with a highlighted date), keyed on the
 * same live flag. It also fills the sport icons, the nested selection list, the expanded
 * background, the arrow icon and the corner shape. The three corner shapes and the nested adapter
 * are created once per holder and reused on every bind. The game timer view is bound on each bind,
 * started in onAttach and released in onDetach, so the adapter's attach and detach calls drive its
 * lifetime.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.annotation.SuppressLint
import android.view.View

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenBetBuilderBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsBetBuilderBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.ShapeAppearanceType
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.OpenBetsBetBuilderItemBinder
import norbevel.novi.sportsbook.ui.views.openBet.getClosedBetsResultViewArgs
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.shapeBottomRounded
import norbevel.novi.sportsbook.utils.extensions.shapeNoRounded
import norbevel.novi.sportsbook.utils.extensions.shapeTopRounded
import norbevel.novi.sportsbook.utils.extensions.spanWithColor

import kotlin.Pair
import kotlin.collections.firstOrNull

class OpenBetsBetBuilderBinderViewHolder(private val binding: HolderUserBetsOpenBetBuilderBinding) :
        BaseItemViewHolder<OpenBetsBetBuilderBinderModel>(binding.root) {


    /**
     * The corner shapes are built once per holder, so bind only swaps references between them.
     */
    private val shapeNoRounded = context.shapeNoRounded()
    private val shapeBottomRounded = context.shapeBottomRounded()
    private val shapeTopRounded = context.shapeTopRounded()

    /**
     * This is nullable and used through a safe call, so submitList is skipped when it holds no
     * binder.
     */
    private var adapterBinder: AdapterBinder? = getAdapterBinder(OpenBetsBetBuilderItemBinder())
    /**
     * It is assigned in init from colorBgLightOpaque and then passed to spanWithColor as the
     * highlight color for the pre-match line.
     */
    private var color: Int


    init {
        binding.rcvOpenBetsBetBuilder
                .setAdapter(adapterBinder)
        binding.parentContainer.setCardBackgroundColor((ContextCompat.getColor(
                context,
                R.color.based_color
        )))
        color = ContextCompat.getColor(context, R.color.colorBgLightOpaque)

    }

    @SuppressLint("SetTextI18n")
    override fun bind(data: OpenBetsBetBuilderBinderModel) {
        binding.run {
            // Both containers test the same condition, so only one is ever visible. A null
            // conformer, or an isLive of false or null, shows the pre-match row.
            liveCompetitorsContainer.visibility =
                    if (data.liveGameConformer?.isLive == true) View.VISIBLE else View.GONE
            preliveCompetitorsContainer.visibility =
                    if (data.liveGameConformer?.isLive == true) View.GONE else View.VISIBLE
            // When dateTime is null, both parts become null and dateId falls back to
            // R.string.empty.
            val (dateId, date) = data.dateTime ?: Pair(null, null)
            val colorSpan = data.competitors?.spanWithColor(
                    color = color,
                    date = "${context.getString(dateId ?: R.string.empty)} $date"
            )
            preliveCompetitors.text = colorSpan
            firstCompetitor.text = data.getLiveCompetitors()?.first
            secondCompetitor.text = data.getLiveCompetitors()?.second
            // Only the first entry of scoreList is shown. A null conformer, a null list or an
            // empty list leaves both score texts null.
            firstCompetitorScore.text =
                    data.liveGameConformer
                            ?.scoreList
                            ?.firstOrNull()
                            ?.scoreTeam1

            secondCompetitorScore.text =
                    data.liveGameConformer
                            ?.scoreList
                            ?.firstOrNull()
                            ?.scoreTeam2

            // The same drawable resource goes to both icons because only one of the two containers
            // is visible at a time.
            data.sportsIcon?.let {
                sportIcon.setImageDrawable(ContextCompat.getDrawable(context, it))
                preliveSportIcon.setImageDrawable(ContextCompat.getDrawable(context, it))
            }
            timeGame.bind(data.liveGameConformer)
            adapterBinder?.submitList(data.items)

            // The items container is always shown and the open button always hidden, whatever the
            // model holds.
            betBuilderItemsContainer.visibility = View.VISIBLE
            openBetFieldBtn.visibility = View.GONE
            imgOpenBetsDefField.setImageResource(data.expandedBackground)
            arrow.setImageDrawable(
                    data.expandStateIcon?.let {
                        ContextCompat.getDrawable(
                                context,
                                it
                        )
                    }
            )
            // The result text resource is resolved but not used by this holder
            val (resultTextRes) = getClosedBetsResultViewArgs().invoke(data.betStatus)

            // NORMAL gives bottom-rounded corners and ONLY_TOP gives top-rounded ones. BB_COMBO
            // and NO_ROUNDED share the square shape.
            when (data.shapeAppearance) {
                ShapeAppearanceType.NORMAL -> parentContainer.shapeAppearanceModel = shapeBottomRounded
                ShapeAppearanceType.ONLY_TOP -> parentContainer.shapeAppearanceModel = shapeTopRounded
                ShapeAppearanceType.BB_COMBO -> parentContainer.shapeAppearanceModel = shapeNoRounded
                ShapeAppearanceType.NO_ROUNDED -> parentContainer.shapeAppearanceModel = shapeNoRounded
                else -> {}
            }
        }


    }

    /**
     * The timer view is started after the base attach handling.
     */
    override fun onAttach() {
        super.onAttach()
        binding.timeGame.attach()

    }

    /**
     * The timer view is released through onRecycle when the holder detaches.
     */
    override fun onDetach() {
        super.onDetach()
        binding.timeGame.onRecycle()
    }
}
