/*
 * Holds stateless sportsbook helpers. One turns failures into NoviException, using the HTTP status
 * and message from a FuelError cause when there is one. The others build image URLs from
 * SportBookStorage media templates. A template that is not a valid URL is prefixed with
 * ConnectionManagerStorage's baseUrl before its placeholder is replaced.
 */
package novi.norbevel.library.sportsbook

import android.text.TextUtils
import android.webkit.URLUtil
import com.github.kittinunf.fuel.core.FuelError
import novi.norbevel.library.ConnectionManagerStorage

object SportsUtils {

    /**
     * With a FuelError cause, the code and message come from its response. Otherwise the code is
     * 0, and the extra info is the cause's toString, which is "null" when there is no cause.
     */
    fun transformException(method: String, exception: Throwable?): NoviException {
        return if (exception?.cause is FuelError) {
            val code = (exception.cause as FuelError).response.statusCode
            val message = (exception.cause as FuelError).response.responseMessage
            val extraInfo: String? = (exception.cause as FuelError).message
            NoviException(code, message, method, exception, extraInfo)
        } else {
            NoviException(0, exception?.message, method, exception, exception?.cause.toString())
        }
    }

    fun getImageUrl(image: String): String {
        return ConnectionManagerStorage.shared.baseUrl + image
    }

    /**
     * Ids of zero or below return "". Example: template "/media/{imageId}" is not a valid URL, so
     * id 7 gives baseUrl + "/media/7".
     */
    fun getImageUrl(imageId: Int): String {
        if (imageId <= 0) {
            return ""
        }
        val url = SportBookStorage.dbMediaUrl ?: return ""
        return if (URLUtil.isValidUrl(url)) {
            url.replace("{imageId}", imageId.toString())
        } else {
            (ConnectionManagerStorage.shared.baseUrl + url).replace(
                "{imageId}",
                imageId.toString()
            )
        }
    }

    /**
     * Returns "" for an empty id or while no configuration is set. Otherwise the id replaces
     * "{filePath}".
     */
    fun getHorseImageUrl(imageId: String): String {
        if (TextUtils.isEmpty(imageId)) {
            return ""
        }
        if (SportBookStorage.configuration == null) {
            return ""
        }
        return if (URLUtil.isValidUrl(SportBookStorage.paMediaUrl)) {
            SportBookStorage.paMediaUrl.replace("{filePath}", imageId) ?: ""
        } else {
            (ConnectionManagerStorage.shared.baseUrl + SportBookStorage.paMediaUrl).replace(
                "{filePath}",
                imageId
            )
        }
    }
}
