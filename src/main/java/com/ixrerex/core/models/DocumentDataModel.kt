/*
 * Holds names and countries read from a document; the first name can only be set through
 * setFirstName, while the other fields are stored as assigned.
 */
package com.ixrerex.core.models

import java.io.Serializable

/** Data read from a document (its machine readable zone or barcode). */
open class DocumentDataModel : Serializable {
    var issuingCountry: String = ""
    var originatingCountry: String = ""
    var firstName: String = ""
        private set
    var lastName: String = ""

    /** Takes the first name as read, trimmed of the filler around it. */
    fun setFirstName(value: String) {
        // trim strips only leading and trailing whitespace, e.g. " AB " becomes "AB".
        firstName = value.trim()
    }
}
