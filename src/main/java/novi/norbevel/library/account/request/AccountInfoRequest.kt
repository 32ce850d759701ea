package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

/**
 * request to retrieve all the account related info for the current user
 */
class AccountInfoRequest : NoviRequest() {
    /**
     * Method is fixed to GET; assignments through the setter are dropped.
     */
    override var method: Method
        get() = Method.GET
        set(_) {}

    /**
     * No sessionLess override here, so the current user's session is used.
     */
    override var path = "useraccount/account-management"
}
