/*
 * A search result item whose three nullable fields Gson fills from the capitalised JSON keys named
 * in each annotation.
 */
package novi.norbevel.library.casino.response

import com.google.gson.annotations.SerializedName

class CasinoSearchResponse{
    @SerializedName("Caption")
    var caption: String? = null
    @SerializedName("SysName")
    var sysName: String? = null
    @SerializedName("ImageUrl")
    var imageUrl: String? = null
}
