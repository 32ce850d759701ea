/*
 * Holds optional register fields and banner; both default to null when absent.
 */
package novi.norbevel.library.account.models

import novi.norbevel.library.account.models.registration.BannerPostRegistration

data class ServerRegisterModel(
    @JvmField val fields: RegisterFieldsModel? = null,
    @JvmField val banner: BannerPostRegistration? = null,
)
