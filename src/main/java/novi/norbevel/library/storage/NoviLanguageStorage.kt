/*
 * Resolves the app language through a fallback chain. The chain first uses the locally stored
 * language, kept in memory after the first read, then the logged-in session's language, then the
 * default from ConnectionManagerStorage. Each getter stops at a different point in that chain and
 * returns either a String or a Locale.
 */
package novi.norbevel.library.storage

import java.util.Locale
import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.account.NoviAccountStorage
import unnamed.toLocale

class NoviLanguageStorage {

    companion object {
        val shared = NoviLanguageStorage()
    }

    /**
     * null means "not loaded yet", so while storage holds no language, every get reads storage
     * again.
     */
    private var sharedPrefsLanguage: String? = null
    private val defaultLanguage: String
        get() = ConnectionManagerStorage.shared.defaultLocal

    var localAppLanguage: String?
        get() {
            if (sharedPrefsLanguage == null) {
                sharedPrefsLanguage = NoviLocalStorage.license.getAppLanguage()
            }
            return sharedPrefsLanguage
        }
        set(value) {
            // The cache and the storage are updated together, so later gets return the new value
            // without going back to storage.
            sharedPrefsLanguage = value
            NoviLocalStorage.license.putAppLanguage(value)
        }

    /**
     * There is no default here, so this is null when no local language is set and no session
     * language exists.
     */
    val language: String?
        get() {
            return localAppLanguage ?: NoviAccountStorage.shared.userSession?.language
        }

    /**
     * A local language that toLocale cannot convert falls through to the session language; if that
     * also fails, the result is null.
     */
    val getAppLocale: Locale?
        get() {
            localAppLanguage?.let { appLocalLanguage ->
                appLocalLanguage.toLocale()?.let {
                    return it
                }
            }

            NoviAccountStorage.shared.userSession?.language?.let { loggedInUserLanguage ->
                loggedInUserLanguage.toLocale()?.let {
                    return it
                }
            }
            return null
        }

    val getAppLocaleOrDefault: Locale
        get() {
            localAppLanguage?.let { appLocalLanguage ->
                appLocalLanguage.toLocale()?.let {
                    return it
                }
            }

            val language: Locale? = NoviAccountStorage.shared.userSession?.language?.let { loggedInUserLanguage ->
                loggedInUserLanguage.toLocale()
            }
            // If the session language is missing or does not convert, the default is used; the !!
            // throws if the default itself does not convert.
            return language ?: defaultLanguage.toLocale()!!
        }

    /**
     * defaultLanguage is a non-null String, so despite the nullable type this never returns null;
     * no Locale conversion is attempted.
     */
    val localLanguageWithFallbackDefault: String?
        get() {
            return localAppLanguage ?: NoviAccountStorage.shared.userSession?.language ?: defaultLanguage
        }
}
