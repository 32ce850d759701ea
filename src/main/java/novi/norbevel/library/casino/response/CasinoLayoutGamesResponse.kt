/*
 * Mutable holder of layout categories and a total layout count, both null until set.
 */
package novi.norbevel.library.casino.response

import novi.norbevel.library.casino.models.LayoutCategory

class CasinoLayoutGamesResponse {
    @JvmField var layouts: List<LayoutCategory>? = null
    @JvmField var totalLayouts: Int? = null
}
