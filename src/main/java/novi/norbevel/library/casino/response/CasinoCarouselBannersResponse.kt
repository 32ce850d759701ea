/*
 * Mutable holder for an optional list of casino banners, which starts as null.
 */
package novi.norbevel.library.casino.response

import novi.norbevel.library.casino.models.CasinoBanners

class CasinoCarouselBannersResponse {
    @JvmField var banners: List<CasinoBanners>? = null
}
