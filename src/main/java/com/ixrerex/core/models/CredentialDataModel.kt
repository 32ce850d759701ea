/*
 * Describes one workflow credential. requiredParts is untyped and requiredCredentialParts extracts
 * the parts from it; subclasses may override isMissingDocument.
 */
package com.ixrerex.core.models

import com.ixrerex.core.Controller
import com.ixrerex.core.credentials.RequiredPart
import com.ixrerex.sdk.credentials.IxrerexCredentialCategory
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import java.io.Serializable

/**
 * One credential the workflow asks for: its id, its category, the ways it may be acquired
 * (capabilities) and the parts it needs.
 */
open class CredentialDataModel(
    val credentialId: String,
    val category: IxrerexCredentialCategory,
    val capabilities: List<Any?>,
    val requiredParts: List<Any?>
) : Serializable {

    /** The part being scanned now. */
    var credentialPart: IxrerexCredentialPart? = null

    /**
     * Recomputed on every read: only RequiredPart entries count, nulls and other objects are
     * skipped, and order is kept.
     */
    val requiredCredentialParts: List<IxrerexCredentialPart>
        get() = requiredParts.filterIsInstance<RequiredPart>().map { it.credentialPart }

    /** True when the credential needs a document the session has no description of. */
    open fun isMissingDocument(controller: Controller): Boolean = false
}
