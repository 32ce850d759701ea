/*
 * Function object that builds a digital document type by passing its JSON description to the
 * type's constructor.
 */
package ixrerex.core

import com.ixrerex.core.data.digitaldocument.DigitalDocumentType

import org.json.JSONObject

internal object DigitalDocumentFactory : (JSONObject) -> DigitalDocumentType {

    override fun invoke(digitalDocJson: JSONObject): DigitalDocumentType = DigitalDocumentType(digitalDocJson)

}
