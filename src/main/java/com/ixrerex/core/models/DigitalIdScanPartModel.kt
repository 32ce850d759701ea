/*
 * Digital identity scan part: the constructor always fixes the part to DIGITAL and the mode to
 * WEB, and result is written afterwards.
 */
package com.ixrerex.core.models

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.data.ScanMode
import com.ixrerex.sdk.enums.IxrerexCredentialPart

/** The digital identity part of an ID credential; result holds the outcome the web flow gave. */
@PersistWith("DigitalIdScanPartModel")
class DigitalIdScanPartModel(
    val selectionModel: DigitalSelectionModel
) : ScanPartModel(IxrerexCredentialPart.DIGITAL, ScanMode.WEB) {
    var result: String = ""
}
