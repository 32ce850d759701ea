/*
 * Immutable state for a button: caption, sysname, enabled and loading flags, error details and an
 * ID-card document status. Every field defaults to null or false, so a default button is disabled
 * and not loading.
 */
package norbevel.novi.sportsbook.models.account_menu

import novi.norbevel.library.account.models.DocumentStatus

data class KycGrButtonViewModel(
    @JvmField val caption: Int? = null,
    @JvmField val sysname: String? = null,
    @JvmField val isEnabled: Boolean = false,
    @JvmField val isLoading: Boolean = false,
    @JvmField val errorMessage: Int? = null,
    @JvmField val errorMessageSystem: String? = null,
    @JvmField val errorImage: Int? = null,
    @JvmField val idCardStatus: DocumentStatus? = null
)
