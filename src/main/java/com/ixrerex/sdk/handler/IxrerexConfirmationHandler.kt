/*
 * Connects the confirmation screen's two user actions to the attached ConfirmationInterface and
 * records each as an analytics user action; the handler applies only to the confirmation scan
 * step.
 */
package com.ixrerex.sdk.handler

import com.ixrerex.analytics.Analytics
import com.ixrerex.analytics.MobileEvents
import com.ixrerex.core.handler.CheckHandler
import com.ixrerex.core.interfaces.ConfirmationInterface
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.views.IxrerexConfirmationView

/** Handler for handling data inputs on the [IxrerexConfirmationView]. */
class IxrerexConfirmationHandler : CheckHandler<ConfirmationInterface>() {

    /** Confirm the scan. */
    fun confirm() {
        checkInterface?.confirm()
        // The analytics event is recorded even when no interface is attached and the call above
        // did nothing.
        Analytics.add(MobileEvents.userAction("confirm"))
    }

    /** Retake the scan. */
    fun retake() {
        checkInterface?.reject()
        Analytics.add(MobileEvents.userAction("reject"))
    }

    override fun isValidForScanStep(scanStep: IxrerexScanStep?): Boolean {
        // A null step compares false here, so only CONFIRMATION_VIEW is accepted.
        return scanStep != null && scanStep == IxrerexScanStep.CONFIRMATION_VIEW
    }

    fun renderPart(credentialPart: IxrerexCredentialPart, view: IxrerexConfirmationView) {
        super.renderPart(credentialPart, view)
    }
}
