/*
 * Describes a left and right button as string and color resource IDs with defaults, plus an
 * enabled flag defaulting to false.
 */
package norbevel.novi.sportsbook.models.casino.models

import norbevel.novi.sportsbook.R

data class ProvidersButtonBinderModel(
    val buttonLeftText: Int? = R.string.betslip_header_clear,
    val buttonRightText: Int? = R.string.gdpr_submit,
    val buttonLeftBackgroundColor: Int? = R.color.colorBlueDeepDark,
    val buttonRightBackgroundColor: Int? = R.color.colorPetrolDark,
    val isButtonEnabled: Boolean = false
)
