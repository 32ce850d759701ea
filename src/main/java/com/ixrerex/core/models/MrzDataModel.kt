/*
 * Adds the document number to the shared document data fields.
 */
package com.ixrerex.core.models

/** Data read from the machine readable zone of a document. */
class MrzDataModel : DocumentDataModel() {
    var documentNumber: String = ""
}
