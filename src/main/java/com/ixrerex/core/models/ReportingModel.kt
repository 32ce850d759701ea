/*
 * Sends one analytics event when a scan part starts and one when it ends. Both events carry the
 * part's enum name under "part" and the credential id under "credential".
 */
package com.ixrerex.core.models

import com.ixrerex.analytics.Analytics
import com.ixrerex.analytics.MetaInfo
import com.ixrerex.analytics.MobileEvents
import com.ixrerex.sdk.enums.IxrerexCredentialPart

/** Reports when the scan of a part starts and ends. */
class ReportingModel {
    fun scanPartStarted(part: IxrerexCredentialPart, credentialId: String) =
        Analytics.add(MobileEvents.misc("scanPartStarted", MetaInfo().put("part", part.name).put("credential", credentialId)))

    fun scanPartEnded(part: IxrerexCredentialPart, credentialId: String) =
        Analytics.add(MobileEvents.misc("scanPartEnded", MetaInfo().put("part", part.name).put("credential", credentialId)))
}
