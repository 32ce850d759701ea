/*
 * Exposes the credential defaults for document type, variant and parts through a companion object;
 * each getter reads CredentialDefaults on every access, so nothing is cached here.
 */
package com.ixrerex.core.credentials

import com.ixrerex.sdk.document.IxrerexDocumentType
import com.ixrerex.sdk.document.IxrerexDocumentVariant
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import ixrerex.core.CredentialDefaults

internal class CountrySelection {
    companion object {
        val defaultDocType: IxrerexDocumentType
            get() = CredentialDefaults.docType

        val defaultVariant: IxrerexDocumentVariant
            get() = CredentialDefaults.variant

        val defaultParts: List<IxrerexCredentialPart>
            get() = CredentialDefaults.parts
    }
}
