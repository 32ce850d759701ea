package com.ixrerex.core.interfaces

import ixrerex.core.UriConsumer

/** What the digital identity screen needs from its scan part. */
interface DigitalIdScanPartInterface : UriConsumer {
    /** The page that starts the verification, with the session's parameters. */
    val baseUrl: String

    /** The content of that page. */
    val html: String

    /** The user left for the third party that verifies the identity. */
    fun thirdPartyVerificationStarted()
}
