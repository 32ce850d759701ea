/*
 * Mutable form state for a registration step, holding document, marketing opt-in, favourite team,
 * bonus and limit inputs, plus completion flags that all start false.
 */
package norbevel.novi.sportsbook.models.registration

import novi.norbevel.library.account.models.RegisterOptionModel
import novi.norbevel.library.account.models.limits.ChangeUserLimitRequestModel

class RegisterFieldsFifthStep {

    var documentCode: String? = null

    var documentOption: RegisterOptionModel? = null

    var offerCall: Boolean = false

    var offerSms: Boolean = false

    var offerEmail: Boolean = false

    var favouriteTeam: String? = null

    var bannerSrc: String? = null

    var textBonusScheme: String? = null

    var favouriteTeamId: Int? = null

    var welcomeBonusSysname: String? = null

    var welcomeBonus: WelcomeBonus? = null

    /**
     * Starts as a fresh request object rather than null, so callers can set limit values without a
     * null check.
     */
    var limits: ChangeUserLimitRequestModel = ChangeUserLimitRequestModel()

    var isDocumentCodeCompleted: Boolean = false

    var isDocumentTypeCompleted: Boolean = false

    var isDepositLimitCompleted: Boolean = false

    var isFavouriteTeamCompleted: Boolean = false
}
