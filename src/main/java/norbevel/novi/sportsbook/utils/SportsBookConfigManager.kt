/*
 * Classifies a url into one of four categories by matching its path segments against four lists
 * from the shared SportBookStorage configuration. A missing configuration or list counts as empty.
 * The lists are tried in a fixed order and the first hit wins. Both sportsbook categories also
 * require "sports" somewhere in the url.
 */
package norbevel.novi.sportsbook.utils

import novi.norbevel.library.sportsbook.SportBookStorage

fun checkUrlType(url: String?): UrlType {
    if (!url.isNullOrEmpty()) {
        val sportsBookUrls =
            SportBookStorage.configuration?.sportsBookUrls ?: arrayListOf<String>()
        val sportsBookApp =
            SportBookStorage.configuration?.sportsBookApp ?: arrayListOf<String>()
        val casinoApp =
            SportBookStorage.configuration?.casinoApp ?: arrayListOf<String>()
        val casinoUrls =
            SportBookStorage.configuration?.casinoUrls ?: arrayListOf<String>()
        // Non-empty path segments of the url, without the part before the first '/'
        val setOfUrls = url.split('/').drop(1).filter { it.isNotEmpty() }

        // A segment matches when any configured entry contains it as a substring; empty
        // segments such as one from "//" are skipped.
        for (text in setOfUrls) {
            if (sportsBookUrls.isNullOrEmpty()) break
            if (sportsBookUrls.any { it.contains(text) }) {
                // The "sports" test looks at the whole url, not at the segment, so stopping after
                // the first matching segment changes nothing.
                if (url.contains("sports")) return UrlType.SportsBookUrl
                break
            }
        }
        for (text in setOfUrls) {
            if (sportsBookApp.isNullOrEmpty()) break
            if (sportsBookApp.any { it.contains(text) }) {
                if (url.contains("sports")) return UrlType.SportsBookApp
                break
            }
        }
        for (text in setOfUrls) {
            if (casinoApp.isNullOrEmpty()) break
            casinoApp.forEach {
                if (it.contains(text)) {
                    return UrlType.CasinoApp
                }
            }
        }
        for (text in setOfUrls) {
            if (casinoUrls.isNullOrEmpty()) break
            casinoUrls.forEach {
                if (it.contains(text)) {
                    return UrlType.CasinoUrl
                }
            }
        }
        // No segment matched any list.
        return UrlType.None
    }
    // A null or empty url is never matched.
    return UrlType.None
}
