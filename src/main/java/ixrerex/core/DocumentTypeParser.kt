/*
 * Converts a name to the IxrerexDocumentType constant with exactly that name; any other name,
 * including one differing only in case, is logged as an error and gives null.
 */
package ixrerex.core

import com.ixrerex.commons.log.Log
import com.ixrerex.sdk.document.IxrerexDocumentType

internal object DocumentTypeParser : (String) -> IxrerexDocumentType? {

    override fun invoke(type: String): IxrerexDocumentType? {
        return try {
            IxrerexDocumentType.valueOf(type)
        } catch (e: Exception) {
            Log.e("$type is not a valid DocumentType")
            null
        }
    }
}
