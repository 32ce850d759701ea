/*
 * Pairs an Int title with a submit button state that can be replaced.
 */
package norbevel.novi.sportsbook.ui.viewmodels.limits

import norbevel.novi.sportsbook.models.limits.SubmitButtonState

data class SaveLimitViewModel(
    val viewTitle: Int,
    var submitButtonState: SubmitButtonState
)
