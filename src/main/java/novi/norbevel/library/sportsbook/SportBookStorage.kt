/*
 * Keeps sportsbook state in one singleton. It holds the server configuration with change tracking,
 * navigation and web-view models, and flags and chat departments that read and write through
 * NoviLocalStorage.license. It also builds URLs from ConnectionManagerStorage templates, putting
 * the current locale's language in place of "{lang}". The configuration setter saves the previous
 * raw value, and needReload compares against it and then syncs it, so each check should call
 * needReload only once.
 */
package novi.norbevel.library.sportsbook

import android.net.Uri
import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.response.ChatDepartmentsResponse
import novi.norbevel.library.sportsbook.internal.models.Configuration
import novi.norbevel.library.sportsbook.internal.models.NavigationMenuModel
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel
import novi.norbevel.library.storage.NoviLocalStorage

object SportBookStorage {

    /**
     * Written by the configuration setter and again by needReload, so it holds whichever of the
     * two ran last.
     */
    var previousConfiguration: Configuration? = null
    private var rawConfiguration: Configuration? = null
    private var noNullConfiguration: Configuration? = null

    // Reading returns the last non-null configuration that was set
    var configuration: Configuration?
        get() = noNullConfiguration
        set(value) {
            // This saves the raw value, which may be null. Example: set A, call needReload, then
            // set null: previous becomes A and noNullConfiguration stays A, so needReload returns
            // false.
            previousConfiguration = rawConfiguration
            if (value != null) {
                noNullConfiguration = value
            }
            rawConfiguration = value
        }

    /**
     * Returns true when configuration is not equal (!=) to previousConfiguration, then copies
     * configuration over. A second call with no new set returns false. Example: set A, then set B:
     * B != A gives true, and the next call gives false.
     */
    fun needReload(): Boolean {
        val result = configuration != previousConfiguration
        previousConfiguration = configuration
        return result
    }

    var preliveMenu: NavigationMenuModel? = null
    val srvIdForSB = "srv_id-sbfeed"
    val srvId = "srv_id"
    var virtuals: ServerWebViewsModel? = null
    var promotions: ServerWebViewsModel? = null
    var hideTwoFingerOverlay: Boolean
        get() = NoviLocalStorage.license.getHideTwoFingerOverlay()
        set(value) {
            NoviLocalStorage.license.putHideTwoFingerOverlay(value)
        }
    var chatDepartments: ChatDepartmentsResponse?
        get() = NoviLocalStorage.license.getLiveChatDepartments()
        set(value) {
            NoviLocalStorage.license.putLiveChatDepartmens(value)
        }
    var chatDepartmentsVip: ChatDepartmentsResponse?
        get() = NoviLocalStorage.license.getLiveChatDepartmentsVip()
        set(value) {
            NoviLocalStorage.license.putLiveChatDepartmensVip(value)
        }

    /**
     * Writes are ignored; the value comes only from the configuration, and is false when there is
     * none.
     */
    var useNewFeed: Boolean
        get() = configuration?.content?.useNewFeed ?: false
        set(value) {}

    /**
     * The template is read again on each access, so a change of locale shows up on the next read.
     */
    val eventIFrame: String
        get() = ConnectionManagerStorage.shared.eventIFrame.replace(
            "{lang}",
            NoviAccountStorage.shared.currentLocale.language
        )

    val virtualsUrl: String
        get() = ConnectionManagerStorage.shared.virtualsUrl.replace(
            "{lang}",
            NoviAccountStorage.shared.currentLocale.language
        )
    val promotionsUrl: String
        get() = ConnectionManagerStorage.shared.promotionsUrl.replace(
            "{lang}",
            NoviAccountStorage.shared.currentLocale.language
        )
    val shortTermPromotions: String
        get() = ConnectionManagerStorage.shared.shortTermPromotions.replace(
            "{lang}",
            NoviAccountStorage.shared.currentLocale.language
        )

    val horseEventIFrame: String
        get() = ConnectionManagerStorage.shared.horseEventIFrame.replace(
            "{lang}",
            NoviAccountStorage.shared.currentLocale.language
        )

    /**
     * Read once, when the object is first initialised, unlike the getter-based URLs above.
     */
    val dbMediaUrl: String = ConnectionManagerStorage.shared.dbMediaUrl

    val paMediaUrl: String = ConnectionManagerStorage.shared.paMediaUrl

    /**
     * The pair is (betContextId, expanded). "{betContextId}" is replaced in eventIFrame, and when
     * expanded is false the URL comes back unchanged. Example: ("42", true) returns the event URL
     * for 42 with "expanded=true" appended.
     */
    val url: ((Pair<String, Boolean>)) -> String? //betContextId, expanded
        get() = {
            eventIFrame.replace("{betContextId}", it.first).let { url ->
                if (!it.second) url else try {
                    Uri.parse(url).buildUpon().appendQueryParameter(
                        "expanded",
                        if (it.second) "true" else "false"
                    ).build().toString()
                } catch (ex: Exception) {
                    // Any parsing or building failure yields null instead of a URL.
                    null
                }
            }

        }

}
