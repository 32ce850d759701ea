/*
 * Builds the header shown before an event starts. The top-level bindEventPreLiveHeaderTop
 * extension sets up the statistics icon of a header row. VelbetecEventPreLiveHeader inflates its
 * layout in init, and in bind it copies an EventHeaderModel into texts, badges, the flag and
 * visibility fields. bind also wires click listeners that forward to the caller's onClick,
 * notification and openStats callbacks, may request a tooltip, and applies the model's colours
 * last. Collapse ratios go to five lazily created CollapsingToolbarView wrappers, and
 * setHasActiveNotificationsForPreLive swaps the notification icon.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.FragmentManager
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.dialogs.StatisticsSheet
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleObserver
import norbevel.novi.app_hint.conformer.HintConformer
import norbevel.novi.app_hint.conformer.ToolTipsSysname
import norbevel.novi.app_hint.tooltip.HintToolTipData
import norbevel.novi.sportsbook.databinding.ViewEventPreliveHeaderBinding
import norbevel.novi.sportsbook.models.DataNeedItForSpecialUiBottomSheet
import norbevel.novi.sportsbook.models.EventHeaderModel
import norbevel.novi.sportsbook.models.away
import norbevel.novi.sportsbook.models.home
import norbevel.novi.sportsbook.ui.adapters.binders.setTintColor
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setHeight
import norbevel.novi.sportsbook.utils.extensions.setWidth

/**
 * Sets up the analytics icon in a pre-live header row: white tint for a special match and dark
 * grey otherwise, and a click opens StatisticsSheet with the statistics URL.
 */
fun View.bindEventPreLiveHeaderTop(
    fragmentManager: FragmentManager,
    statisticsURL: String?,
    isSpecialMatch: Boolean?
) {
    findViewById<ImageView>(R.id.preliveHeaderAnalyticsImg).apply {
        // Keeps its space in the layout when there are no statistics
        visibility = if (statisticsURL.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
        // SRC_ATOP recolours only the icon's opaque pixels with the chosen colour.
        setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(
                    context, if (isSpecialMatch == true)
                        R.color.white
                    else
                        R.color.colorPrimaryGreyDark
                ), BlendModeCompat.SRC_ATOP
            )
        )
        setSafeOnClickListener {
            StatisticsSheet.showDialog(fragmentManager, statisticsURL ?: "")
        }
    }
}

class VelbetecEventPreLiveHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseEventHeader(context, attrs, defStyleAttr),
    BaseEventHeaderBindConformer<EventHeaderModel>, LifecycleObserver {
    /**
     * These are lazy because binding is a lateinit assigned in the init block further down;
     * creating them eagerly would read binding before it is set and throw.
     */
    private val imageViewHomeCollapsing by lazy { CollapsingToolbarView(binding.imageBadgeHome) }
    private val imageViewAwayCollapsing by lazy { CollapsingToolbarView(binding.imageBadgeAway) }
    private val leagueTitleCollapsing by lazy { CollapsingToolbarView(binding.leagueHeaderTop.root) }
    private val imageSpecialStatsHomeCollapsing by lazy {
        CollapsingToolbarView(binding.imageSpecialStatsHome)
    }
    private val imageSpecialStatsAwayCollapsing by lazy {
        CollapsingToolbarView(binding.imageSpecialStatsAway)
    }

    /**
     * This override is empty and does not call super, so setSelected never changes this view's
     * selected state.
     */
    override fun setSelected(selected: Boolean) {
    }

    /**
     * Forwards one ratio to the league row, both badges and both special-stats icons.
     */
    override fun onCollapse(ratio: Float) {
        leagueTitleCollapsing.bindCollapsing(ratio)
        imageViewHomeCollapsing.bindCollapsing(ratio)
        imageViewAwayCollapsing.bindCollapsing(ratio)
        imageSpecialStatsHomeCollapsing.bindCollapsing(ratio)
        imageSpecialStatsAwayCollapsing.bindCollapsing(ratio)
    }

    lateinit var binding: ViewEventPreliveHeaderBinding

    init {
        val inflater = LayoutInflater.from(getContext())
        binding = ViewEventPreliveHeaderBinding.inflate(inflater, this, true)
    }

    /**
     * Special matches use the light icon set and others the dark one; the active icon is 15 by 15
     * dp and the inactive one 12.5 dp wide by 14 dp tall, converted to pixels before sizing.
     */
    override fun setHasActiveNotificationsForPreLive(hasActiveNotifications: Boolean, isSpecialMatch: Boolean) {
        val notificationsImage = binding.leagueHeaderTop.notificationsImage
        val activeIcon = if (!isSpecialMatch) R.drawable.ic_alert_on_dark else R.drawable.ic_alert_on_light
        val inactiveIcon =
            if (!isSpecialMatch) R.drawable.ic_alert_off_dark_05_alpha else R.drawable.ic_alert_off_light_05_alpha
        notificationsImage.setImageDrawable(
            ContextCompat.getDrawable(
                notificationsImage.context,
                if (hasActiveNotifications) activeIcon else inactiveIcon
            )
        )
        notificationsImage.setHeight(notificationsImage.dpToPx(if (hasActiveNotifications) 15f else 14f))
        notificationsImage.setWidth(notificationsImage.dpToPx(if (hasActiveNotifications) 15f else 12.5f))
    }

    /**
     * Does nothing here; pre-live notification state is set through
     * setHasActiveNotificationsForPreLive, which also takes the special-match flag.
     */
    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
    }

    override fun bind(
        model: EventHeaderModel?,
        onClick: (Unit) -> Unit,
        notificationPermissionConformer: PermissionsDelegateConformer?,
        openStats: ((DataNeedItForSpecialUiBottomSheet) -> Unit)?
    ) {
        // A null model returns before any view or listener is touched.
        model ?: return
        binding.apply {
            // showGenericCaption and the other visibility fields are assigned directly as View
            // visibility constants.
            genericCaptionText.visibility = model.showGenericCaption
            genericCaptionText.text = model.caption
            preliveHeaderHomeTxt.text = model.homeAwayNames?.home
            preliveHeaderAwayTxt.text = model.homeAwayNames?.away
            preLiveHeaderDateTimeTxt.text = model.startTime
            leagueHeaderTop.preliveHeaderLeagueTxt.text = model.league
            imageBadgeHome.load(model.homeBadgeUrl)
            imageBadgeAway.load(model.awayBadgeUrl)
            imageBadgeHome.visibility = model.badgeVisibility
            imageBadgeAway.visibility = model.badgeVisibility
            imageSpecialStatsAway.visibility = model.specialStatsAwayIconVisibility
            imageSpecialStatsHome.visibility = model.specialStatsHomeIconVisibility
            // ic_no_flag shows while the region image loads and stays if loading fails.
            leagueHeaderTop.leagueFlag.load(
                url = model.regionImageUrl,
                placeholder = R.drawable.ic_no_flag,
                error = R.drawable.ic_no_flag
            )
            // Listeners are reassigned on every bind, so each click reads the model from the
            // latest bind.
            leagueHeaderTop.preliveHeaderLeagueTxt.setSafeOnClickListener { onClick(Unit) }

            // Hidden when hasNotificationList is false or null.
            leagueHeaderTop.notificationsImageContainer.isVisible =
                model.hasNotificationList == true
            leagueHeaderTop.notificationsImageContainer.setSafeOnClickListener {
                // Does nothing if no conformer or no click handler was supplied.
                notificationPermissionConformer?.clickHandler?.invoke()
            }

            // The badges and team names open the same sheet; each side checks its own clickable
            // flag, and a false flag or a null openStats makes the click a no-op.
            imageBadgeHome.setSafeOnClickListener {
                if(model.specialStatsHomeIconIsClickable)
                    openStats?.invoke(
                        DataNeedItForSpecialUiBottomSheet(teamId = model.homeTeamId,
                            competitionHistoryBetContextId = model.competitionHistoryBetContextId, badgeUrl = model.homeBadgeUrl,
                            teamCaption = model.homeAwayNames?.home, origin = R.id.preLiveEventFragment))
            }

            imageBadgeAway.setSafeOnClickListener {
                if(model.specialStatsAwayIconIsClickable)
                    openStats?.invoke(
                        DataNeedItForSpecialUiBottomSheet(teamId = model.awayTeamId,
                            competitionHistoryBetContextId = model.competitionHistoryBetContextId,
                            badgeUrl = model.awayBadgeUrl,
                            teamCaption = model.homeAwayNames?.away,
                            origin = R.id.preLiveEventFragment
                    ))
            }

            preliveHeaderHomeTxt.setSafeOnClickListener {
                if(model.specialStatsHomeIconIsClickable)
                    openStats?.invoke(
                        DataNeedItForSpecialUiBottomSheet(
                            teamId = model.homeTeamId,
                            competitionHistoryBetContextId = model.competitionHistoryBetContextId,
                            badgeUrl = model.homeBadgeUrl,
                            teamCaption = model.homeAwayNames?.home,
                            origin = R.id.preLiveEventFragment
                    ))
            }

            preliveHeaderAwayTxt.setSafeOnClickListener {
                if(model.specialStatsAwayIconIsClickable)
                    openStats?.invoke(
                        DataNeedItForSpecialUiBottomSheet(
                            teamId = model.awayTeamId,
                            competitionHistoryBetContextId = model.competitionHistoryBetContextId,
                            badgeUrl = model.awayBadgeUrl,
                            teamCaption = model.homeAwayNames?.away,
                            origin = R.id.preLiveEventFragment
                        ))
            }
        }

        // The tooltip is requested on every bind while the home stats icon is clickable.
        if (model.specialStatsHomeIconIsClickable) {
            showHint(hintConformer)
        }

        setColors(model)
    }

    /**
     * Builds a single tooltip page anchored below the home special-stats icon, with its title from
     * toolTipLivePreLIveTitle and its description from R.string.empty, then invokes it with
     * ToolTipsSysname.PreLive.
     */
    private fun showHint(hintConformer: HintConformer) {
        hintConformer.createTooltip(
            context,
            binding.imageSpecialStatsHome,
            listOf(
                HintToolTipData(
                    title = context.getString(R.string.toolTipLivePreLIveTitle),
                    description = context.getString(
                        R.string.empty,
                    ),
                    null,
                    null
                ),
            ),
            Gravity.BOTTOM
        ).invoke(ToolTipsSysname.PreLive)
    }

    /**
     * Resolves model.textColor once and applies it to the league title, its quick-change icon
     * tint, the team names and the start time; timeInfo and matchInfo take the model's own colour
     * resources.
     */
    private fun setColors(model: EventHeaderModel) {
        binding.apply {
            val textColor = ContextCompat.getColor(context, model.textColor)
            leagueHeaderTop.preliveHeaderLeagueTxt.setTextColor(textColor)
            // The drawable sits in the end slot of the relative compound drawables, so it follows
            // text direction; if getDrawable returns null, neither the drawable nor the tint is
            // applied.
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_quick_change_dark
            )?.let { drawable ->
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    leagueHeaderTop.preliveHeaderLeagueTxt,
                    null,
                    null,
                    drawable,
                    null
                )
                TextViewCompat.setCompoundDrawableTintList(
                    leagueHeaderTop.preliveHeaderLeagueTxt,
                    ColorStateList.valueOf(textColor)
                )
            }

            preliveHeaderHomeTxt.setTextColor(textColor)
            preliveHeaderAwayTxt.setTextColor(textColor)
            preLiveHeaderDateTimeTxt.setTextColor(textColor)
            // timeBackgroundColor is passed unchanged to setTintColor, while backgroundColor is
            // first resolved through ContextCompat.
            timeInfo.setTintColor(model.timeBackgroundColor)
            matchInfo.setBackgroundColor(ContextCompat.getColor(context, model.backgroundColor))
        }
    }
}
