/*
 * Models a flat layout from JSON: a list of CasinoGames with its count, a template, a caption and
 * provider filters.
 */
package novi.norbevel.library.casino.models

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class LayoutFlat {
    @SerializedName("totalgames")@JvmField var totalGames:Int?=null
    @SerializedName("games") @JvmField var games:List<CasinoGames>? = null
    @SerializedName("template") @JvmField var template: String? = null
    @SerializedName("caption") @JvmField var caption: String? = null
    /**
     * Declared as java.util.ArrayList, so Gson builds that concrete list type.
     */
    @SerializedName("providerfilters") @JvmField var providerFilters: ArrayList<Filters>? = null
}
