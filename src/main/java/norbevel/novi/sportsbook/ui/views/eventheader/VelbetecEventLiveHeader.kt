/*
 * Fills a live event header with the league title, the home and away team names and a dropdown
 * arrow, all taken from an IEventHeaderModel. The layout is inflated and attached when the view is
 * constructed, so the binding is ready before any bind call. bind passes the model to the tooltip
 * and top sub-views first, then writes the text fields and decides the arrow from the dropdown
 * events count. Notification state is forwarded to the top sub-view.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderBinding
import norbevel.novi.sportsbook.models.DataNeedItForSpecialUiBottomSheet
import norbevel.novi.sportsbook.models.IEventHeaderModel
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import androidx.appcompat.content.res.AppCompatResources

class VelbetecEventLiveHeader : BaseEventHeader, BaseEventHeaderBindConformer<IEventHeaderModel> {

    /**
     * Inflated with attachToParent set to true, so every constructor adds the layout's root as a
     * child of this view.
     */
    val binding: ViewEventLiveHeaderBinding =
        ViewEventLiveHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet?) : super(context, attr)
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context, attr, defStyleAttr
    )


    override fun bind(
        model: IEventHeaderModel?,
        onClick: (Unit) -> Unit,
        notificationPermissionConformer: PermissionsDelegateConformer?,
        openStats: ((DataNeedItForSpecialUiBottomSheet) -> Unit)?
    ) {
        // A null model returns early and leaves the previously shown content unchanged.
        model ?: return
        with(binding) {
            tooltipLayout.bind(model)
            // The top sub-view gets the permission conformer, the empty header string resource and
            // the click callback together with the model.
            viewEventLiveHeaderTop.bind(
                model,
                notificationPermissionConformer,
                R.string.empty_header,
                onClick
            )

            with(binding) {
                viewEventLiveHeaderTop.txtLeagueTitle.text = model.league
                // If the names pair is null, both team texts are set to null, which a TextView
                // shows as empty.
                txtGameHome.text = model.homeAwayNames?.first
                txtGameAway.text = model.homeAwayNames?.second
                handleArrow(model.dropdownEventsCount)
            }
        }
    }

    // Shows the dropdown arrow unless there are known to be no other events to pick
    private fun handleArrow(count: Int?) {
        // Only a known non-positive count removes the arrow. A count of 0 clears all compound
        // drawables, while a count of null or 3 takes the else branch and shows the arrow.
        if (count != null && count <= 0) {
            binding.txtGameAway.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        } else {
            // The arrow goes into the right-hand drawable slot of the away team text.
            AppCompatResources.getDrawable(context, R.drawable.ic_arrow_down_white_24dp)
                .apply {
                    binding.txtGameAway.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        this,
                        null
                    )
                }
        }
    }

    override fun onCollapse(ratio: Float) {
    }

    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
        // The notification state is sent only to the top sub-view.
        binding.viewEventLiveHeaderTop.setHasActiveNotifications(hasActiveNotifications)
    }
}
