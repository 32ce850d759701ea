/*
 * Routes the reject screen's retake action to the attached RejectInterface and logs it as a reject
 * user action; the handler applies only to the reject scan step.
 */
package com.ixrerex.sdk.handler

import com.ixrerex.analytics.Analytics
import com.ixrerex.analytics.MobileEvents
import com.ixrerex.core.handler.CheckHandler
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.views.IxrerexRejectView

import ixrerex.core.RejectInterface

/** Handler for handling data inputs on the [IxrerexRejectView]. */
class IxrerexRejectHandler : CheckHandler<RejectInterface>() {

    /** Retake the scan. */
    fun retake() {
        // With no interface attached the reject call is skipped, but the event below is still
        // logged.
        checkInterface?.reject()
        Analytics.add(MobileEvents.userAction("reject"))
    }

    override fun isValidForScanStep(scanStep: IxrerexScanStep?): Boolean {
        return scanStep != null && scanStep == IxrerexScanStep.REJECT_VIEW
    }

    fun renderPart(credentialPart: IxrerexCredentialPart, view: IxrerexRejectView) {
        super.renderPart(credentialPart, view)
    }
}
