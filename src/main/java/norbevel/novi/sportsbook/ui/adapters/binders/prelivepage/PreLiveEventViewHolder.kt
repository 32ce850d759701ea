/*
 * Draws one pre-live event card. Colors come from resource ids resolved with ContextCompat, the
 * start time goes in the status text and the caption goes in the home text. Tapping the card
 * reports the event's betContextId through the constructor callback.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderPreliveEventBinding
import norbevel.novi.sportsbook.models.local.prelive.PreLiveEventModelItem
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class PreLiveEventViewHolder(
    val binding: HolderPreliveEventBinding,
    private val onItemViewClick: (betContextId: Int?) -> Unit,
) : BaseItemViewHolder<PreLiveEventModelItem>(binding.root) {

    override fun bind(data: PreLiveEventModelItem) {
        binding.apply {
            gameLightCnt.apply {
                // backgroundColor, txtStatusColor and txtColor are color resource ids, not ARGB
                // values; ContextCompat.getColor resolves them and throws
                // Resources.NotFoundException for an unknown id.
                setCardBackgroundColor(ContextCompat.getColor(context, data.backgroundColor))
            }

            txtGameStatus.apply {
                setTextColor(ContextCompat.getColor(context, data.txtStatusColor))
            }

            txtGameHome.apply {
                setTextColor(ContextCompat.getColor(context, data.txtColor))
            }

            txtGameStatus.apply {
                text = data.startTime
            }

            txtGameHome.apply {
                text = data.caption
            }

            // The listener is set again on each bind to capture the current item. When
            // betContextId is null the tap does nothing, so the callback never receives null even
            // though its parameter is Int?.
            root.setSafeOnClickListener {
                data.betContextId?.let { onItemViewClick.invoke(it) }
            }
        }
    }
}
