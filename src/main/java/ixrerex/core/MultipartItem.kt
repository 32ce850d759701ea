/*
 * Immutable pair of a multipart name and a classifier, compared by value.
 */
package ixrerex.core

internal data class MultipartItem(
    val multipartName: String,
    val classifier: String
)
