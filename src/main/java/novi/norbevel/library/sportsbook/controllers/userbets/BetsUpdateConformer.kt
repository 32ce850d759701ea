/*
 * Declares getters for an update request and a refresh request, given a source string.
 */
package novi.norbevel.library.sportsbook.controllers.userbets

import novi.norbevel.library.NoviRequest

interface BetsUpdateConformer {
    fun getUpdateRequest(from: String): NoviRequest
    fun getRefreshRequest(from: String): NoviRequest
}
