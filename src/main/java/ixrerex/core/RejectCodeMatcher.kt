/*
 * Predicate that accepts an image result whose reject reason code equals the given code; a missing
 * model or reason never matches.
 */
package ixrerex.core

import com.ixrerex.core.data.image.ImageResult

internal class RejectCodeMatcher(
    private val rejectCode: String
) : (ImageResult) -> Boolean {

    override fun invoke(imageResult: ImageResult): Boolean =
        imageResult.automationModel?.rejectReason?.code == rejectCode

}
