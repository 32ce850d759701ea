/*
 * Hands a fetched session access token to its callback when execute runs; the stored response is
 * non-null.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.response.SessionAccessTokenResponse

private class FetchSessionAccessTokenSuccess(private val response: SessionAccessTokenResponse, private val callBack:(SessionAccessTokenResponse?)->Unit){

    fun execute(){
        callBack(response)
    }
}
