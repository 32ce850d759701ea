/*
 * Open base for per-credential results; credentialId is empty until set.
 */
package com.ixrerex.sdk.result

import java.io.Serializable

/** What the session gathered for one credential. */
open class IxrerexCredentialResult : Serializable {
    var credentialId: String = ""
}
