/*
 * Maps a HeadlinesBetViewModel into a promotion. Each field can also be filled in directly, or
 * left at its default.
 */
package norbevel.novi.sportsbook.models.local.prelive

import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.HeadlineSimpleType
import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesBetViewModel

data class HeadLinePromotion(
    var title: String? = null,
    var subTitle: String? = null,
    var url: String? = null,
    var image: String? = null,
    var contextId: Int? = -1,
    var urlType: HeadlineSimpleType? = null) {
    /**
     * This overwrites every default. A null view model leaves contextId null rather than -1. A
     * missing imageId passes -1 to getImageUrl.
     */
    constructor(headlinesBetViewModel: HeadlinesBetViewModel?) : this() {
        title = headlinesBetViewModel?.title
        subTitle = headlinesBetViewModel?.text
        url = headlinesBetViewModel?.url
        image = SportsUtils.getImageUrl(headlinesBetViewModel?.imageId ?: -1)
        contextId = headlinesBetViewModel?.getContextId()
        urlType = headlinesBetViewModel?.getUrlEnumType()
    }
}
