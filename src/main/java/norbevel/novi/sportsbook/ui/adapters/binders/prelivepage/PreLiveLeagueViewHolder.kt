/*
 * Renders one league header row. Colours, title, time span and the arrow's visibility and rotation
 * come from the LeagueModelItem, and a tap on the arrow area sends the league's parent group id
 * and market id to the callback. A ribbon shows the market tag through MatchMarketHelper, and a
 * tap on it opens a tooltip whose text resource is the tag's third component. Every listener is
 * assigned again on each bind, so a recycled view acts on the item it currently shows.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.LeagueModelItem
import norbevel.novi.sportsbook.ui.views.RibbonView
import norbevel.novi.sportsbook.utils.MatchMarketHelper
import norbevel.novi.sportsbook.utils.extensions.getTooltipView
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

class PreLiveLeagueViewHolder(
    val view: View,
    private val expandCollapseLeague: ((Pair<Int, Int>) -> Unit)?
) : BaseItemViewHolder<LeagueModelItem>(view) {

    private val title = itemView.findViewById<TextView>(R.id.txt_league_title)
    private val spacer = itemView.findViewById<View>(R.id.smallSpacerView)
    private val container = itemView.findViewById<ConstraintLayout>(R.id.parent_container_league)
    private val time = itemView.findViewById<TextView>(R.id.txt_league_time_span)
    private val imageViewIcon = itemView.findViewById<ImageView>(R.id.img_league_arrow)
    private val imgExpandCollapseLayout =
        itemView.findViewById<LinearLayoutCompat>(R.id.imgExpandCollapseLayout)
    private val rootLayout = itemView.findViewById<LinearLayout>(R.id.rootLayout)
    private val ribbonView = itemView.findViewById<RibbonView>(R.id.zeroOddsIndicator)

    override fun bind(data: LeagueModelItem) {
        rootLayout.setBackgroundColor(ContextCompat.getColor(context, data.rootBackgroundColor))
        title.text = data.label
        // When the model gives no spacer visibility, the spacer is hidden.
        spacer.visibility = data.spacer ?: View.GONE
        time.text = data.timeSpan
        // Title and time share one text colour and fall back to listLeaguePreLiveTextColor when
        // the model has none.
        title.setTextColor(ContextCompat.getColor(title.context, data.textColor ?: R.color.listLeaguePreLiveTextColor))
        time.setTextColor(ContextCompat.getColor(title.context, data.textColor ?: R.color.listLeaguePreLiveTextColor))
        container.setBackgroundColor(ContextCompat.getColor(context, data.backgroundColor ?: R.color.colorWhite))
        container.background = ContextCompat.getDrawable(itemView.context, data.backgroundSelected)
        container.setMargins(8f, end = 8f)
        imgExpandCollapseLayout.visibility = data.collapseButtonVisibility
        // The rotation comes from the model, so the arrow's expanded or collapsed direction is
        // decided upstream and is not toggled here.
        imageViewIcon.rotation = data.rotation
        imgExpandCollapseLayout.setOnClickListener {
            val pairValue = Pair(data.parentGroupId, data.marketId)
            // The callback fires only when both ids are non-null. For example, parentGroupId 4 and
            // marketId 17 are sent as the pair (4, 17), while a null marketId makes the tap do
            // nothing.
            pairValue.first?.let { parentGroupId -> pairValue.second?.let { marketId -> expandCollapseLeague?.invoke(parentGroupId to marketId) } }
        }

        // zero odds tag
        MatchMarketHelper.setMarketTag(data.marketTags, ribbonView)
        // The tooltip text is the third part of marketTags. With no tags the listener is still
        // set, but a tap opens nothing.
        clickTooltip(data.marketTags?.third)
    }

    private fun clickTooltip(hintText: Int?) {
        ribbonView.setSafeOnClickListener { openTooltip(hintText) }
    }

    private fun openTooltip(hintText: Int?) {
        // A null hint means there is no tooltip, so a tap on the ribbon is ignored.
        if (hintText == null) return

        // The hint resource is resolved to a string and wrapped in the app's tooltip view. The
        // tooltip is anchored above the ribbon with no arrow or animation.
        SimpleTooltip.Builder(context)
            .anchorView(ribbonView)
            .gravity(Gravity.TOP)
            .animated(false)
            .margin(1f)
            .showArrow(false)
            .transparentOverlay(true)
            .contentView(
                context.getTooltipView(
                context.resources.getString(hintText)
            ), R.id.tooltip_txt_dummy).focusable(true).build().show()
    }
}
