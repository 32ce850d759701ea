/*
 * Holds the display data for one event row in the live dropdown. It turns selection, stream, badge
 * ids and sport name into colors, visibilities, image URLs and an icon. Its overridden timing
 * fields serve IGameTimeTextViewModel.
 */
package norbevel.novi.sportsbook.models.related

import android.view.View
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.GameType
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData

data class LiveEventDropdownEventModel(
    override val gameType: GameType?,
    override val time: String?,
    override val isLive: Boolean,
    override val isInPlayPaused: Boolean?,
    override val isInterrupted: Boolean?,
    override val isInPlay: Boolean?,
    override val phaseCaption: String?,
    override var elapsedDate: Long,
    override val stoppageTime: String?,
    override var stoppageMatchColor: Int? = R.color.colorStoppageTime,
    val homeAwayNames: Pair<String, String>?,
    val hasStream: Boolean,
    val homeAwayScores: Pair<String, String>?,
    val homeAwayCards: Pair<String, String>?,
    val isSelected: Boolean,
    val id: Int,
    val homeBadge: Int?,
    val awayBadge: Int?,
    val liveData: GenericEventLiveData?,
    val eventSysName: String?,
    override val timeAccelerationFactor: Float?
) : IGameTimeTextViewModel {

    /**
     * Custom getters are worked out again on each read. The initialized properties below are fixed
     * at construction.
     */
    val backGroundColor: Int get() = if (isSelected) R.color.petrol_light else R.color.light_black

    val indicatorVisibility: Int get() = if (isSelected) View.VISIBLE else View.GONE

    val imageStreamVisibility: Int get() = if (hasStream) View.VISIBLE else View.GONE

    /**
     * Hides the badges when either id is exactly 0. A null id is not 0, so nulls leave them
     * VISIBLE. The value is computed once, on first read.
     */
    val badgeVisibility: Int by lazy {
        if (homeBadge == 0)
            View.GONE
        else if (awayBadge == 0)
            View.GONE
        else View.VISIBLE
    }

    /**
     * A null badge id is passed to getImageUrl as -1.
     */
    val homeBadgeUrl: String? = SportsUtils.getImageUrl(homeBadge ?: -1)

    val awayBadgeUrl: String?= SportsUtils.getImageUrl(awayBadge ?: -1)

    /**
     * Looked up once at construction, and eventSysName may be null. Body properties are not part
     * of the generated equals, hashCode or toString.
     */
    val icon: Int = SharedSportBookRepository.getBallIcon(eventSysName)

}
