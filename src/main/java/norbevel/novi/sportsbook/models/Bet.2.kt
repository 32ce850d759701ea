package norbevel.novi.sportsbook.models

import novi.norbevel.library.sportsbook.internal.models.BetItem

/**
 * Returns the caption of the BetItem unchanged.
 */
fun BetItem.geCaption() = this.caption
