/*
 * Holds the display state of one collapsible header row in the pre-live lists: a sport section, a
 * coupon market or a competition market. Each secondary constructor first calls the primary one
 * with only a tag, so the defaults apply, and then overwrites the fields it has data for. The
 * row's expanded state depends on whether `collapsedItems` holds a `PreLiveSportModel` with the
 * same tag. The count decides whether the selector is enabled, the alpha and the count visibility.
 */
package norbevel.novi.sportsbook.models.local.prelive

import android.view.View

import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.notContains

import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.GenericEventMarketCaptionsModel
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.CouponMarketViewModel

/**
 * The defaults give a dimmed, unselectable row: alpha 0.6, selector off, count invisible. The icon
 * is looked up from the repository by tag.
 */
data class PreLiveSportModel(
    val tag: String?,
    var title: Int? = null,
    var count: Int? = 0,
    var countVisibility: Int = View.INVISIBLE,
    var iconVisibility: Int = View.VISIBLE,
    var isExpanded: Boolean = true,
    var timeSpan: String? = "",
    var label: String? = null,
    var icon: Int = SharedSportBookRepository.getFilterIcon(tag),
    var imageFlagUrl: String? = null,
    val arrowShape: Int? = R.drawable.shape_circle_black_stroke,
    val countColor : Int? = R.color.colorPrimaryGreyDark,
    var arrowVisibility: Int = View.VISIBLE,
    var isSelectorEnabled: Boolean = false,
    var alpha: Float = 0.6f,
    val marketCaptions: List<GenericEventMarketCaptionsModel>? = null,
    val isMarketTunerEnabled : Boolean = false
) {
    /**
     * This is set once when the object is built, because `isMarketTunerEnabled` is a `val`.
     */
    val tunerImage: Int = if(!isMarketTunerEnabled) R.drawable.market_tuner_dark_disabled else R.drawable.market_tuner_dark_enabled

    constructor(tag: String?, title: Int?, collapsedItems: Set<Any>, list: List<Any>) : this(tag) {
        this.title = title
        // The row is expanded unless `collapsedItems` holds a `PreLiveSportModel` with this tag.
        // Rows are matched by tag, not by instance.
        this.isExpanded = collapsedItems notContains { it is PreLiveSportModel && it.tag == tag }
        this.count = list.size
        this.isSelectorEnabled = list.isNotEmpty()
        this.alpha = if (list.isNotEmpty()) 1.0f else 0.6f
        this.countVisibility = if (list.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        // A repository icon of 0 means there is no icon, so the icon slot stays invisible.
        this.iconVisibility = if (SharedSportBookRepository.getFilterIcon(tag) == 0) View.INVISIBLE else View.VISIBLE
    }

    constructor(
        tag: String?,
        title: Int?,
        count: Int?,
        collapsedItems: Set<Any>,
        iconVisibility: Int,
        countVisibility: Int
    ) : this(tag) {
        this.title = title
        this.isExpanded = collapsedItems notContains { it is PreLiveSportModel && it.tag == tag }
        this.count = count
        // A null or zero count gives a disabled selector and alpha 0.6. For example, a count of 4
        // enables the selector and gives alpha 1.0.
        this.isSelectorEnabled = count != null && count > 0
        this.alpha = if (count != null && count > 0) 1.0f else 0.6f
        this.countVisibility = countVisibility
        this.iconVisibility = iconVisibility
        this.arrowVisibility = arrowVisibility
    }

    constructor(tag: String?, title: Int?,
                iconVisibility: Int,
                countVisibility: Int,
                arrowVisibility: Int,
    ) : this(tag) {
        this.title = title
        this.countVisibility = countVisibility
        this.iconVisibility = iconVisibility
        this.arrowVisibility = arrowVisibility
    }

    /**
     * The tag comes from `marketViewId`. The caption is shown as the label.
     */
    constructor(
        data: CouponMarketViewModel, icon: Int,
        count: Int?, collapsedItems: List<Any>
    ) : this(data.marketViewId.toString()) {
        this.label = data.caption
        this.isExpanded = collapsedItems notContains { it is PreLiveSportModel && it.tag == tag }
        this.count = count
        this.isSelectorEnabled = count != null && count > 0
        this.alpha = if (count != null && count > 0) 1.0f else 0.6f
        // Here the empty cases use GONE rather than INVISIBLE. For example, icon 0 and count null
        // remove both views from the layout.
        this.iconVisibility = if (icon > 0) View.VISIBLE else View.GONE
        this.countVisibility = if (count == null || count <= 0) View.GONE else View.VISIBLE
        this.icon = icon
        // When the region image id is null, -1 is passed instead.
        this.imageFlagUrl = SportsUtils.getImageUrl(data.regionImageId ?: -1)
    }

    constructor(
        data: CompetitionMarketViewModel, icon: Int,
        count: Int?, collapsedItems: List<Any>
    ) : this(data.betContextId.toString()) {
        this.label = data.caption
        this.isExpanded = collapsedItems notContains { it is PreLiveSportModel && it.tag == tag }
        this.count = count
        this.isSelectorEnabled = count != null && count > 0
        this.alpha = if (count != null && count > 0) 1.0f else 0.6f
        this.iconVisibility = if (icon > 0) View.VISIBLE else View.GONE
        this.countVisibility = if (count == null || count <= 0) View.GONE else View.VISIBLE
        this.timeSpan = data.timeSpan
        this.icon = icon
        this.imageFlagUrl = ""
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is PreLiveSportModel -> {
                // Two models are equal when tag, count, expansion, label, title and tuner flag all
                // match. Otherwise it falls back to `super.equals`, which is reference identity
                // for `Any`.
                if (tag == other.tag
                    && count == other.count
                    && isExpanded == other.isExpanded
                    && label == other.label
                    && title == other.title
                    && isMarketTunerEnabled == other.isMarketTunerEnabled
                ) true else super.equals(other)
            }
            else -> return false
        }
    }

    override fun hashCode(): Int {
        // A null tag hashes to 0. Only tag, title and expansion are mixed in, so rows that differ
        // only in count or label hash the same.
        var result = tag.hashCode()
        // A null title contributes 0.
        result = 31 * result + (title ?: 0)
        result = 31 * result + isExpanded.hashCode()
        return result
    }
}
