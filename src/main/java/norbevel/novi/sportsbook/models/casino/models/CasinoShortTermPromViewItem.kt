/*
 * Carries the display data of a short-term casino promotion as a ViewFactoryModel: texts, image
 * paths, button captions and actions, opt-in error and button states, opt-in status and an
 * external code. Image paths are stored raw and resolved to URLs through SportsUtils only when
 * read.
 */
package norbevel.novi.sportsbook.models.casino.models

import norbevel.novi.compose_arch_module.ViewFactoryModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.ActionButtonState
import norbevel.novi.sportsbook.ui.viewmodels.casino.OptInErrorState
import novi.norbevel.library.casino.response.PromotionContent
import novi.norbevel.library.sportsbook.SportsUtils

data class CasinoShortTermPromViewItem(
    val title: String,
    val subtitle: String,
    val backgroundImage: String,
    val image: String,
    val content: List<PromotionContent>? = null,
    val buttonCaption: String?,
    val buttonTnCsCaption: String?,
    val buttonAction: ActionButtonOffer?,
    val tnCsButtonAction: ActionButtonOffer?,
    val date: String?,
    val secondaryContent: String?,
    val optInErrorState: OptInErrorState?,
    val actionButtonState: ActionButtonState?,
    val optInStatus: Pair<Int, Int>?,
    val externalCode: String?
): ViewFactoryModel{
    /**
     * Recomputed on each access, so a copy made with a different image gives a different URL.
     */
    val imageUrl: String
        get() = SportsUtils.getImageUrl(this.image ?: "")
    /**
     * The background URL is resolved from backgroundImage in the same way.
     */
    val backgroundImageUrl: String
        get() = SportsUtils.getImageUrl(this.backgroundImage ?: "")
}
