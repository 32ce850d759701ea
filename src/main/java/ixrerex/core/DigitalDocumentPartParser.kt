/*
 * Singleton function value that builds a DigitalDocumentPart from each JSONObject it is invoked
 * with.
 */
package ixrerex.core

import com.ixrerex.core.data.digitaldocument.DigitalDocumentPart
import org.json.JSONObject

object DigitalDocumentPartParser : (JSONObject) -> DigitalDocumentPart {
    override fun invoke(json: JSONObject): DigitalDocumentPart = DigitalDocumentPart(json)
}
