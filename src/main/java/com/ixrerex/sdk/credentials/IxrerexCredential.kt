/*
 * Tracks which parts of one credential are done and creates the scan part for each.
 * credentialParts comes from the workflow data or the subclass defaults, partCompleted records a
 * part, and isComplete and nextPart compare the two. initScanPart needs the credential to be
 * configured and wraps the subclass's core scan part. finish needs every part complete, destroys
 * the active scan part and reports to the controller. cancel clears the completed parts, so the
 * credential starts over.
 */
package com.ixrerex.sdk.credentials

import com.ixrerex.core.Controller
import com.ixrerex.core.models.CredentialDataModel
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface
import com.ixrerex.sdk.scanpart.IxrerexScanPart
import ixrerex.core.CredentialPartUpdater

/**
 * A credential of the workflow (an ID, the face, a document). Each of its parts is scanned by a
 * scan part that [initScanPart] creates; [finish] hands it back once all parts are complete.
 */
abstract class IxrerexCredential internal constructor(
    internal val controller: Controller,
    val data: CredentialDataModel
) {
    /** The scan part created last, and the one that runs now. */
    var currentScanPart: IxrerexScanPart? = null
    /**
     * Kept apart from currentScanPart; finish and cancel act only on this one.
     */
    var activeScanPart: IxrerexScanPart? = null

    /**
     * A set, so completing the same part twice counts once; it keeps the order in which parts were
     * completed.
     */
    private val completedParts = LinkedHashSet<IxrerexCredentialPart>()

    /** The parts still to be scanned, in the order the workflow asks for them. */
    val credentialParts: List<IxrerexCredentialPart>
        get() = data.requiredCredentialParts.ifEmpty { defaultParts }

    protected open val defaultParts: List<IxrerexCredentialPart> = emptyList()

    /** True when everything the scan parts need is chosen. */
    open val isConfigured: Boolean = true

    val isComplete: Boolean
        get() = credentialParts.all { it in completedParts }

    /** Creates the scan part of [credentialPart]; it starts with [IxrerexScanPart.start]. */
    fun initScanPart(credentialPart: IxrerexCredentialPart, scanPartInterface: IxrerexScanPartInterface): IxrerexScanPart {
        check(isConfigured) { "Credential is not configured" }
        val scanPart = IxrerexScanPart(createScanPart(credentialPart, scanPartInterface))
        CredentialPartUpdater(this)(scanPart)
        return scanPart
    }

    /** The first part that is not complete, or null when all are. */
    val nextPart: IxrerexCredentialPart?
        get() = credentialParts.firstOrNull { it !in completedParts }

    internal abstract fun createScanPart(
        credentialPart: IxrerexCredentialPart,
        scanPartInterface: IxrerexScanPartInterface
    ): com.ixrerex.core.scanpart.ScanPart

    internal fun partCompleted(credentialPart: IxrerexCredentialPart) {
        completedParts += credentialPart
    }

    /** Hands the credential back to the session; fails while a part is not complete. */
    fun finish() {
        check(isComplete) { "Credential ${data.credentialId} is not complete" }
        activeScanPart?.scanPart?.destroy()
        activeScanPart = null
        controller.credentialFinished(this)
    }

    fun cancel() {
        activeScanPart?.cancel()
        activeScanPart = null
        completedParts.clear()
    }
}
