/*
 * Immutable snapshot of an opt-in button: its action state, optional caption, offer action, error
 * and integer-pair status.
 */
package norbevel.novi.sportsbook.fragments.loyalty

import norbevel.novi.sportsbook.models.casino.models.ActionButtonOffer
import norbevel.novi.sportsbook.ui.viewmodels.casino.ActionButtonState
import norbevel.novi.sportsbook.ui.viewmodels.casino.OptInErrorState

/**
 * As a data class, equal field values compare equal, and copy() replaces single fields.
 */
data class OptInButtonState(
    val actionButtonState: ActionButtonState,
    val buttonCaption: String?,
    val buttonAction: ActionButtonOffer?,
    val optInErrorState: OptInErrorState?,
    val optInStatus: Pair<Int, Int>?
)
