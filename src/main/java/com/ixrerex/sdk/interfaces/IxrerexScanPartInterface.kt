/*
 * onScanStep reports a step, onUpdate a hint from IxrerexScanUpdate, and onError an IxrerexError;
 * data may be null.
 */
package com.ixrerex.sdk.interfaces

import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.enums.IxrerexScanUpdate
import com.ixrerex.sdk.error.IxrerexError

/** Events of a running scan part. */
interface IxrerexScanPartInterface {
    fun onScanStep(scanStep: IxrerexScanStep, data: Any?)
    fun onUpdate(scanUpdate: IxrerexScanUpdate, data: Any?)
    fun onError(error: IxrerexError)
}
