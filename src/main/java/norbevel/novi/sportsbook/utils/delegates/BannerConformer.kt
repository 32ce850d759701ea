package norbevel.novi.sportsbook.utils.delegates

import novi.norbevel.library.sportsbook.response.models.BannerActionsValues

/**
 * Supplies the handler run when a banner action is chosen.
 */
interface BannerConformer {

     fun showBannerAction(): (BannerActionsValues) -> Unit
}
