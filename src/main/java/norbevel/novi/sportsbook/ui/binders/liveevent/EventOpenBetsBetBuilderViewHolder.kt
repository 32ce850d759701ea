/*
 * Renders one bet builder bet on the event screen: a header with score, time and sport icon, a
 * nested list of its legs, and a card shape picked by the model. Tapping the row reports whether
 * the event is live, together with the bet's betContextId.
 */
package norbevel.novi.sportsbook.ui.binders.liveevent

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderEventUserBetsOpenBetBuilderBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsBetBuilderBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.ShapeAppearanceType
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.shapeBottomRounded
import norbevel.novi.sportsbook.utils.extensions.shapeNoRounded
import norbevel.novi.sportsbook.utils.extensions.shapeTopRounded
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class EventOpenBetsBetBuilderViewHolder(
    private val binding: HolderEventUserBetsOpenBetBuilderBinding,
    val itemPress: (Pair<Boolean, Int>) -> Unit,
    private val fieldClick: (String) -> Unit,
) : BaseItemViewHolder<OpenBetsBetBuilderBinderModel>(binding.root) {

    private val shapeNoRounded = context.shapeNoRounded()
    private val shapeBottomRounded = context.shapeBottomRounded()
    private val shapeTopRounded = context.shapeTopRounded()

    private var adapterBinder: AdapterBinder? = null

    init {
        // Legs go through a nested adapter created once here, so bind only submits new lists to
        // it.
        adapterBinder = getAdapterBinder(
            EventOpenBetsBetBuilderItemBinder(),
        )
        binding.rcvOpenBetsBetBuilder.adapter = adapterBinder

        binding.time.applyColorDate(ContextCompat.getColor(context, R.color.whiteWith40Alpha))
    }

    override fun bind(data: OpenBetsBetBuilderBinderModel) {
        adapterBinder?.submitList(data.items)

        binding.openBetScoreInfo.text = data.liveGameConformer?.scoreCaption
        binding.time.bind(data.liveGameConformer, false)
        binding.txtOpenBetsDefCaption2.text = data.liveGameConformer?.eventInfo
        // Event info and score show only when isLive is true; a null conformer counts as not live.
        binding.txtOpenBetsDefCaption2.isVisible = data.liveGameConformer?.isLive == true
        binding.openBetScoreInfo?.isVisible = data.liveGameConformer?.isLive == true

        // A null sportsIcon leaves whatever drawable the image already shows.
        data.sportsIcon?.let {
            binding.sportImageView.setImageDrawable(ContextCompat.getDrawable(context, it))
        }

        // The listener is set again on each bind so the tap uses this row's data, and it does
        // nothing when betContextId is null; a live bet with id 7 sends Pair(true, 7).
        binding.root.setSafeOnClickListener {
            data.betContextId?.let { itemPress.invoke(Pair(data.liveGameConformer?.isLive == true, it)) }
        }

        // NORMAL rounds the bottom corners, ONLY_TOP the top ones, and BB_COMBO and NO_ROUNDED get
        // square corners; the else branch leaves the previous shape.
        when (data.shapeAppearance) {
            ShapeAppearanceType.NORMAL -> {
                binding.parentContainer.shapeAppearanceModel = shapeBottomRounded
            }

            ShapeAppearanceType.ONLY_TOP -> {
                binding.parentContainer.shapeAppearanceModel = shapeTopRounded
            }

            ShapeAppearanceType.BB_COMBO -> {
                binding.parentContainer.shapeAppearanceModel = shapeNoRounded
            }

            ShapeAppearanceType.NO_ROUNDED -> {
                binding.parentContainer.shapeAppearanceModel = shapeNoRounded
            }

            else -> {}
        }
    }
}
