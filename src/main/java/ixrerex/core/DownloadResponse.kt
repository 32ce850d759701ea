/*
 * Carries a download's status code, its length and a body stream that may be null.
 */
package ixrerex.core

import java.io.InputStream

data class DownloadResponse(
    val code: Int,
    val length: Int,
    val stream: InputStream?
)
