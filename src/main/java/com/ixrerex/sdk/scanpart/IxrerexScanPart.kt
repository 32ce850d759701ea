/*
 * Public wrapper over a core ScanPart. Every property and action forwards to the wrapped scanPart,
 * so each read gives the core part's current state, fetched afresh. credentialPart comes from that
 * part's scanPartModel.
 */
package com.ixrerex.sdk.scanpart

import com.ixrerex.core.scanpart.ScanPart
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.enums.IxrerexScanMode
import com.ixrerex.sdk.retry.IxrerexRetryReason

/** A running scan of one credential part. */
class IxrerexScanPart internal constructor(internal val scanPart: ScanPart) {

    val scanMode: IxrerexScanMode
        get() = scanPart.scanMode

    val credentialPart: IxrerexCredentialPart
        get() = scanPart.scanPartModel.credentialPart

    val isCancelable: Boolean
        get() = scanPart.isCancelable

    val hasFallback: Boolean
        get() = scanPart.getHasFallback()

    fun start() = scanPart.start()

    fun cancel() = scanPart.cancel()

    fun retry(reason: IxrerexRetryReason) = scanPart.retry(reason)

    /** Switches to the manual way of scanning this part, where there is one. */
    fun fallback() = scanPart.fallback()
}
