/*
 * Mutable holder of app settings plus lists of layout and provider filters, each null until
 * something assigns it.
 */
package novi.norbevel.library.casino.response

import novi.norbevel.library.casino.models.AppSettings
import novi.norbevel.library.casino.models.LayoutFilters
import novi.norbevel.library.casino.models.ProviderFilters

class CasinoInitialResponse {
    @JvmField var appSettings: AppSettings? = null
    @JvmField var layoutFilters: List<LayoutFilters>? = null
    @JvmField var providerFilters: List<ProviderFilters>? = null
}
