package com.ixrerex.core.api.calls

/** The address and content of the page that starts a digital identity verification. */
data class DigitalIdentityWebContentResult(val requestUrl: String, val html: String)
