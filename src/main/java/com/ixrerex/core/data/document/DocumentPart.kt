/*
 * Describes one side of a physical document: its credential part, the scan modes that can extract
 * it, and whether it is read over NFC. From JSON, absent extraction gives no modes and absent nfc
 * gives false.
 */
package com.ixrerex.core.data.document

import com.ixrerex.core.data.ScanMode
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import java.io.Serializable
import ixrerex.core.ScanModeParser
import ixrerex.core.mapNonNull
import org.json.JSONObject

class DocumentPart(
    val side: IxrerexCredentialPart,
    val extraction: List<ScanMode>,
    val nfc: Boolean
) : Serializable {

    constructor(jsonObject: JSONObject) : this(
        IxrerexCredentialPart.valueOf(jsonObject.getString("side")),
        jsonObject.optJSONArray("extraction")?.mapNonNull(ScanModeParser)
            ?: emptyList(),
        jsonObject.optBoolean("nfc", false)
    )
}
