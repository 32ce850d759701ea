/*
 * Function object that builds a physical document type by passing its JSON description to the
 * type's constructor.
 */
package ixrerex.core

import com.ixrerex.core.data.document.PhysicalDocumentType

import org.json.JSONObject

internal object PhysicalDocumentFactory : (JSONObject) -> PhysicalDocumentType {

    override fun invoke(physicalDocJson: JSONObject): PhysicalDocumentType = PhysicalDocumentType(physicalDocJson)

}
