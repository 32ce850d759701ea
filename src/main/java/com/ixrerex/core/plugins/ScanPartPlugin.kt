package com.ixrerex.core.plugins

import com.ixrerex.core.Controller
import com.ixrerex.core.models.ScanPartModel
import com.ixrerex.core.scanpart.ScanPart
import com.ixrerex.sdk.credentials.IxrerexCredential
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface

/**
 * interface responsible for the creation of the specific [ScanPart] of the plugin
 *
 * the plugin can be obtained from the [PluginRegistryInterface]
 */
interface ScanPartPlugin : Plugin {

    /**
     * creates a scan part by given scan reference
     *
     * @param controller controller to execute request
     * @param scanPartModel scan part to instantiate
     * @param scanPartInterface interface for main module facade logic
     *
     * @return [ScanPart] for the given scan reference
     */
    fun <T : ScanPartModel> getScanPart(
        controller: Controller,
        credential: IxrerexCredential,
        scanPartModel: T,
        scanPartInterface: IxrerexScanPartInterface
    ): ScanPart
}
