package ixrerex.core

import com.ixrerex.core.Controller
import com.ixrerex.core.models.CredentialDataModel
import com.ixrerex.core.models.DocumentModel
import com.ixrerex.sdk.credentials.IxrerexCredentialCategory

/**
 * Implementation of Document [CredentialDataModel].
 */
internal class DocumentCredentialModel(
    id: String,
    capabilities: List<Any?>,
    parts : ArrayList<*>?,
    codes : ArrayList<String>?,
    requiredParts : List<Any?>
) : CredentialDataModel (id, IxrerexCredentialCategory.DOCUMENT, capabilities, requiredParts) {

    @JvmField
    val parts: List<*>? = parts

    @JvmField
    val codes: List<String>? = codes

    /**
     * Check if a document still has to be chosen for this credential. No document is missing only if:
     *
     * 1. exactly one credential part is present
     * 2. exactly one allowed document type is set and it is known to the [DocumentModel]
     *
     * @return false if both conditions hold, true otherwise
     */
    override fun isMissingDocument(controller: Controller): Boolean {
        // Any null or multi-entry parts or codes list means the user must still pick a document.
        if (parts == null || parts.size != 1 || codes == null || codes.size != 1) return true

        val documentModel = controller.dataManager.get(DocumentModel::class.java)
        val code = codes[0]
        // Lookups lock on the shared DocumentModel so they do not race with other access to it.
        val found = synchronized(documentModel) {
            documentModel.findByCode(code) != null
        }
        return !found
    }
}
