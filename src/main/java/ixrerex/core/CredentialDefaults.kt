/*
 * Fixed defaults shared by every caller: a plastic identity card, with its front listed before its
 * back in a list that is read-only from Kotlin.
 */
package ixrerex.core

import com.ixrerex.sdk.document.IxrerexDocumentType
import com.ixrerex.sdk.document.IxrerexDocumentVariant
import com.ixrerex.sdk.enums.IxrerexCredentialPart

/** What an ID credential scans when no document was chosen. */
object CredentialDefaults {
    val docType: IxrerexDocumentType = IxrerexDocumentType.IDENTITY_CARD
    val variant: IxrerexDocumentVariant = IxrerexDocumentVariant.PLASTIC
    val parts: List<IxrerexCredentialPart> = listOf(IxrerexCredentialPart.FRONT, IxrerexCredentialPart.BACK)
}
