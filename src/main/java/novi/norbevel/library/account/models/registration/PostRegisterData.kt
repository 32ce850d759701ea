/*
 * Bundles the content and settings used after registration; only the two section flags and
 * contactSettings have defaults, so every other property must be passed, even the nullable ones.
 */
package novi.norbevel.library.account.models.registration

import novi.norbevel.library.account.models.RegisterFieldModel
import novi.norbevel.library.account.models.limits.UserLimits

data class PostRegisterData(
    @JvmField val bonusSection: Boolean = false,
    @JvmField val limitsSection: Boolean = false,
    @JvmField val banner: BannerPostRegistration,
    @JvmField val promoCode: String,
    @JvmField val favouriteTeam: FavouriteTeam,
    @JvmField var documents: RegisterFieldModel,
    @JvmField var contactSettings: Boolean = false,
    @JvmField var limits: UserLimits?,
    @JvmField val schemes: List<Schemes>,
    @JvmField var casinoRadioText: String?,
    @JvmField var casinoTitleText: String?,
    @JvmField var sportsBookRadioText: String?,
    @JvmField var sportsBookTitleText: String?,
)
