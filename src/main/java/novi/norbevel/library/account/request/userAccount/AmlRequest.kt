/*
 * Defines a GET for the AML form configurations of one form system name.
 */
package novi.norbevel.library.account.request.userAccount

import novi.norbevel.library.NoviRequest

class AmlRequest(private val sysname: String): NoviRequest() {
    /**
     * sysname goes into the query as given.
     */
    override var path: String = "account-api/retrieve-aml-forms-configurations?formSystemName=$sysname"
    override var method: Method
        get() = Method.GET
        set(value) {}
}
