/*
 * Describes a POST that fetches the registration model. It sends a fixed banner description
 * together with the affiliate details.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class RegisterParamsRequest(
    private val affiliateId: String?,
    private val affiliateType: String?
) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var path: String = "useraccount/Registration-Get-Model"

    override var body: String?
        get() = JsonObject()
            .apply {
                // Only affiliateID varies here; the other banner fields are fixed constants.
                add("bannerModel", JsonObject().apply {
                    addProperty("channel", "mobile")
                    addProperty("folderPath", "site-banners/registration-banners")
                    addProperty("pageType", "sports")
                    addProperty("path", "default")
                    addProperty("affiliateID", affiliateId)
                    // Gson stores a null element as JSON null, so landingID is always present with
                    // a null value.
                    add("landingID", null)
                })
                add("affiliationModel", JsonObject().apply {
                    // The affiliate type sets the key name, and "affC" is used when the type is
                    // null. For example, a null type with id "x" gives {"affC":"x"}, and a null id
                    // puts a null value under that key.
                    addProperty(affiliateType ?: "affC", affiliateId)
                })
            }.toString()
        set(value) {}


}
