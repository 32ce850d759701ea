/*
 * Wraps one credential part that must be present.
 */
package com.ixrerex.core.credentials

import com.ixrerex.sdk.enums.IxrerexCredentialPart
import java.io.Serializable

/** A part a credential must have before it can finish. */
data class RequiredPart(val credentialPart: IxrerexCredentialPart) : Serializable {
    /**
     * The name is upper-cased without regard to locale, so lower-case names parse too.
     */
    companion object {
        /** Parses a part name; throws for names that are no credential part. */
        fun fromString(item: String) = RequiredPart(IxrerexCredentialPart.valueOf(item.uppercase()))
    }
}
