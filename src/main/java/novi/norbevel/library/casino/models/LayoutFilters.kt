/*
 * Holds one filter entry read from JSON: a game count, a name, a caption and image URLs, each null
 * when its key is missing.
 */
package novi.norbevel.library.casino.models

import com.google.gson.annotations.SerializedName

class LayoutFilters {
    @SerializedName("totalgames")
    @JvmField
    var totalGames: Int?=null

    @SerializedName("sysname")
    @JvmField
    var sysname: String? = null

    @SerializedName("caption")
    @JvmField
    var caption: String? = null

    @SerializedName("categoryiconurl")
    @JvmField
    var categoryIconUrl: String? = null

    /**
     * Filled from the JSON key "imagepath".
     */
    @SerializedName("imagepath")
    @JvmField
    var imageUrl: String? = null

    @SerializedName("othercategoriesimage")
    @JvmField
    var otherCategoriesImage: String? = null
}
