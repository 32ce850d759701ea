/*
 * POSTs a transaction history search to the wallet-history path, using the serialized search query
 * as the body.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.TransactionHistorySearchQuery

class WalletHistoryRequest(private val query: TransactionHistorySearchQuery): NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(value) {}

    override var path: String = "useraccount/wallet-history-search"

    override var body: String?
        get() {
            // Serialization is left to the query's toJson, which runs again each time the body is
            // read.
            return query.toJson()
        }
        set(value) {}

}
