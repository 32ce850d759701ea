/*
 * Pairs a user model with how bets should be updated, defaulting to FETCHORUPDATE.
 */
package norbevel.novi.sportsbook.models

import novi.norbevel.library.account.models.GenericUserModel

data class UserModelUpdateData (
    val userModel:GenericUserModel,
    val updateBetsType:UpdateBetsType = UpdateBetsType.FETCHORUPDATE
)
