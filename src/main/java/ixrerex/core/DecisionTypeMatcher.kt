/*
 * Predicate that matches image results whose automation model's decision type equals the given
 * one; a missing model always yields false.
 */
package ixrerex.core

import com.ixrerex.core.data.image.ImageResult
import com.ixrerex.core.models.automation.AutomationModel

internal class DecisionTypeMatcher(
    private val decisionType: AutomationModel.DecisionType
) : (ImageResult) -> Boolean {

    override fun invoke(imageResult: ImageResult): Boolean =
        imageResult.automationModel?.decisionType == decisionType

}
