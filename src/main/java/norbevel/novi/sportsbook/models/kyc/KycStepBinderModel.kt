/*
 * Holds optional string resource ids for a step's label and its info text.
 */
package norbevel.novi.sportsbook.models.kyc

import androidx.annotation.StringRes

data class KycStepBinderModel(
    @StringRes val stepText: Int?,
    @StringRes val infoText: Int?
)
