/*
 * Runs the multi-part scan flow with a single document-credential model in a one-entry list. While
 * the list holds only that entry, hasNextPart is false and switchToNextPart keeps the same part.
 */
package ixrerex.core

import com.ixrerex.core.Controller
import com.ixrerex.core.models.ScanPartModel
import com.ixrerex.sdk.credentials.IxrerexDocumentCredential
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface

class SingleScanPart(
    controller: Controller,
    credential: IxrerexDocumentCredential,
    scanPartModel: ScanPartModel,
    scanPartInterface: IxrerexScanPartInterface
) : MultiPartScanPart(controller, credential, listOf(scanPartModel), scanPartInterface)
