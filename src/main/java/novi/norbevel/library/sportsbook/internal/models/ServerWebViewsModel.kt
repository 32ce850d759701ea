/*
 * Serializable holder for a web view's iframe URL, name, URL and cookie. The URL sits in a private
 * field that clearUrl can null out while the other fields stay unchanged. Equality and hashing use
 * all four public values.
 */
package novi.norbevel.library.sportsbook.internal.models

import java.io.Serializable

public class ServerWebViewsModel(
    public val iFrameUrl: String?,
    public val name: String?,
    private var urlInst: String?,
    public var cookie: String? = null
) : Serializable {
    fun copy(): ServerWebViewsModel {
        // The copy takes the current URL, so a URL cleared before this call stays null in the
        // copy.
        return ServerWebViewsModel(iFrameUrl, name, url, cookie)
    }

    fun clearUrl() {
        urlInst = null
    }

    /**
     * Uses the one string as both name and url and leaves iFrameUrl null.
     */
    constructor(_url: String?, _cookie: String? = null) : this(null, _url, _url, _cookie)

    public val url: String?
        get() {
            return urlInst
        }

    override fun toString(): String {
        // Prints the iframe URL, cookie and URL on separate lines and leaves out name; a null
        // field prints as "null".
        return "$iFrameUrl" + '\n' + "$cookie" + '\n' + "$url"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerWebViewsModel) return false
        if (iFrameUrl != other.iFrameUrl) return false
        if (name != other.name) return false
        if (url != other.url) return false
        if (cookie != other.cookie) return false
        return true
    }

    override fun hashCode(): Int {
        var result = iFrameUrl?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (cookie?.hashCode() ?: 0)
        return result
    }
}
