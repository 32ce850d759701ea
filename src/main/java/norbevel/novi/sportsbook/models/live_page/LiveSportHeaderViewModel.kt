/*
 * Describes a sport header row. Count, icon and tuner state are turned into a visibility, text and
 * image once at construction, while rotation and alpha follow the mutable isExpanded flag on each
 * read. When no icon is passed, it is looked up by tag through SharedSportBookRepository, and -1
 * means there is no icon. Custom equality compares the displayed fields, and the hash is taken
 * from tag.
 */
package norbevel.novi.sportsbook.models.live_page

import android.view.View
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R

import novi.norbevel.library.sportsbook.internal.models.GenericEventMarketCaptionsModel

data class LiveSportHeaderViewModel(@JvmField val tag: String,
                                    @JvmField val label: String,
                                    @JvmField val count: Int = 0,
                                    @JvmField var isExpanded: Boolean = true,
                                    @JvmField var timeSpan: String = "",
                                    @JvmField val icon: Int = SharedSportBookRepository.getFilterIcon(tag),
                                    @JvmField val marketCaptions: List<GenericEventMarketCaptionsModel>? = null,
                                    @JvmField val isMarketTunerEnabled: Boolean) {

    /**
     * A count of 0 hides the number but keeps its space (INVISIBLE); a count of 3 shows "3".
     */
    val sportCountVisibility = if (count == 0) View.INVISIBLE else View.VISIBLE
    val sportCountTxt = count.toString()
    /**
     * Unlike the count, a missing icon (-1) removes the view from layout with GONE.
     */
    val iconVisibility = if (icon == -1) View.GONE else View.VISIBLE
    /**
     * The tuner image is fixed at construction, since isMarketTunerEnabled is a val.
     */
    val tunerImage: Int = if (!isMarketTunerEnabled) R.drawable.market_tuner_white_disabled else R.drawable.market_tuner_white_enabled

    val rotation
        get() = if (isExpanded) 180F else 360F

    val alpha
        get() = if (isExpanded) 0.6f else 1f


    /**
     * Compares count text, expansion, label, count and tuner state; tag, icon, timeSpan and
     * marketCaptions are left out.
     */
    override fun equals(other: Any?): Boolean {
        if (other is LiveSportHeaderViewModel) {
            return sportCountTxt == other.sportCountTxt &&
                    isExpanded == other.isExpanded &&
                    label == other.label &&
                    count == other.count &&
                    isMarketTunerEnabled == other.isMarketTunerEnabled


        }
        return false
    }


    /**
     * Only tag feeds the hash, so changing isExpanded or timeSpan never alters it.
     */
    override fun hashCode(): Int {
        return tag.hashCode()
    }

}
