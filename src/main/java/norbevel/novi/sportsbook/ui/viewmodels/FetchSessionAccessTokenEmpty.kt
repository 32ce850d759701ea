/*
 * Completes a session-token callback with null each time execute is called.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.response.SessionAccessTokenResponse

class FetchSessionAccessTokenEmpty(private val callBack:(SessionAccessTokenResponse?)->Unit){

    fun execute(){
        callBack(null)
    }
}
