/*
 * Describes a POST call that reports the outcome of an identity scan for an account to a
 * user-account endpoint, which is chosen by the verification kind. The body is rebuilt as JSON on
 * every read, so it always reflects the constructor values.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.MultipleRequestIxrerexVerificationPath

class IxrerexVerificationRequest(
    requestPath: MultipleRequestIxrerexVerificationPath,
    private val accountId: String,
    private val transactionStatus: String,
    private val internalReference: Long,
    private val scanReference: String,
    private val accessToken: String?,
    private val errorCode: String?,
    private val cardId: Int?
) : NoviRequest() {
    /**
     * The request path segment is spliced between "ixrerex-" and "-verification", so one class
     * serves every verification kind.
     */
    override var path: String = "useraccount/ixrerex-${requestPath.path}-verification"

    override var method: Method = Method.POST

    /**
     * The setter ignores assignments, so the body can only come from the constructor values.
     */
    override var body: String?
        get() = JsonObject().apply {
            addProperty("transactionStatus", transactionStatus)
            addProperty("internalReference", internalReference)
            addProperty("scanReference", scanReference)
            addProperty("accountId", accountId)
            // Each of the three nullable fields is left out of the JSON when it is null, rather
            // than sent as null.
            accessToken?.let { addProperty("accessToken", it) }
            errorCode?.let { addProperty("errorCode", it) }
            cardId?.let { addProperty("cardId", it) }
        }.toString()
        set(value) {}

}
