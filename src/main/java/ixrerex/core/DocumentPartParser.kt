/*
 * Function object that builds a DocumentPart from each JSONObject it receives, using the
 * DocumentPart constructor.
 */
package ixrerex.core

import com.ixrerex.core.data.document.DocumentPart
import org.json.JSONObject

object DocumentPartParser : (JSONObject) -> DocumentPart {
    override fun invoke(it: JSONObject): DocumentPart = DocumentPart(it)
}
