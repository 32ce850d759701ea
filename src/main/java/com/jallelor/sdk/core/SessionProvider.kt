/*
 * Is a read-only source of everything the session's start message carries. Implementations supply
 * the values, and the nullable members can be absent.
 */
package com.jallelor.sdk.core

import com.jallelor.sdk.capture.SessionConfig
import com.jallelor.sdk.session.AssuranceType

/** What a session tells its server when it starts: who it is, what it can do and its assurance. */
interface SessionProvider {
    val token: String
    val config: SessionConfig
    val deviceProfile: DeviceProfile
    val isTablet: Boolean
    val isEnabled: Boolean?
    val checkResults: IntArray
    val assuranceTypes: Array<AssuranceType>
    val attemptCount: Int
    val supportedCodecs: Array<String>
    val assuranceInfo: String?
    val signedAssuranceInfo: String?
}
