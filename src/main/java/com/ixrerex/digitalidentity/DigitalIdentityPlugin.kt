/*
 * Checks that the credential and scan-part model have the types this plugin handles, then builds a
 * DigitalIdWebScanPart from them with the given controller and interface.
 */
package com.ixrerex.digitalidentity

import com.ixrerex.core.Controller
import com.ixrerex.core.models.DigitalIdScanPartModel
import com.ixrerex.core.models.ScanPartModel
import com.ixrerex.core.plugins.ScanPartPlugin
import com.ixrerex.core.scanpart.ScanPart
import com.ixrerex.sdk.credentials.IxrerexCredential
import com.ixrerex.sdk.credentials.IxrerexIDCredential
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface

import ixrerex.digitalidentity.DigitalIdWebScanPart

class DigitalIdentityPlugin : ScanPartPlugin {
    override val version: String = "4.11.0 (1)"

    override fun <T : ScanPartModel> getScanPart(
        controller: Controller,
        credential: IxrerexCredential,
        scanPartModel: T,
        scanPartInterface: IxrerexScanPartInterface
    ): ScanPart {
        // Any other credential type fails fast with IllegalArgumentException; the message shows
        // the received value and the expected simple class name.
        if (credential !is IxrerexIDCredential) throw IllegalArgumentException("Wrong credential! Found: $credential, expected: ${IxrerexIDCredential::class.java.simpleName}")
        if (scanPartModel !is DigitalIdScanPartModel) throw IllegalArgumentException("Wrong scan-part model! Found: $scanPartModel, expected: ${DigitalIdScanPartModel::class.java.simpleName}")

        // Both checks above smart-cast the arguments, so the narrowed types reach the constructor.
        return DigitalIdWebScanPart(controller, credential, scanPartModel, scanPartInterface)
    }

}
