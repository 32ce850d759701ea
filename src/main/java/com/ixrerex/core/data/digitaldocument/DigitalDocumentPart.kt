/*
 * Reads one digital document part from JSON: its credential part and the scan mode that extracts
 * it. Both keys are required.
 */
package com.ixrerex.core.data.digitaldocument

import com.ixrerex.core.data.ScanMode
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import java.io.Serializable
import org.json.JSONObject

class DigitalDocumentPart(jsonObject: JSONObject) :
    Serializable {

    val part: IxrerexCredentialPart = IxrerexCredentialPart.valueOf(jsonObject.getString("part"))
    val extraction = ScanMode.valueOf(jsonObject.getString("extraction"))

}
