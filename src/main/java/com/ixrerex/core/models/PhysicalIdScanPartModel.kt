/*
 * Tracks the scan of one physical ID credential part, holding one ImageResult per page: the main
 * page under the credential part's name and one per supplemental image classifier. The inherited
 * automationModel, fileData and imageState read and write only the main page, while the classifier
 * lookups and the predicate matchers reach any page. State changes pass through canTransitionTo,
 * so a refused transition leaves the page as it was. Completeness and hasImage need the parent's
 * check and every page to agree.
 */
package com.ixrerex.core.models

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.data.document.DocumentFormat
import com.ixrerex.core.data.image.ImageResult
import com.ixrerex.core.data.image.ImageState
import com.ixrerex.core.models.automation.AutomationModel
import com.ixrerex.core.util.FileDataInterface
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import ixrerex.core.DecisionTypeFilter
import ixrerex.core.DecisionTypeMatcher
import ixrerex.core.RejectCodeMatcher

@PersistWith("PhysicalIdScanPartModel")
class PhysicalIdScanPartModel(credentialPart: IxrerexCredentialPart, mode: ScanMode, var selectionModel: PhysicalSelectionModel, var extraction: List<ScanMode> = listOf(mode), var subExtraction: Map<ScanMode, ScanMode> = emptyMap(), val supplementalImages: List<SupplementalImageConfig> = emptyList()) :
    ScanPartModel(credentialPart, mode) {

    var documentData: DocumentDataModel? = null

    // imageResults: Map<Classifier, ImageResult>, keyed by the credential part's name plus the
    // classifier of every supplemental image, each of which is treated as another page of the document.
    val imageResults: Map<String, ImageResult> =
        mapOf(credentialPart.name to ImageResult()) +
                supplementalImages.flatMap { it.images.map { it.classifier to ImageResult() } }
                    .toMap()

    fun findImageResult(classifier: String) = imageResults[classifier]

    /**
     * Scans pages in insertion order, the main page first and then supplemental images in config
     * order, and returns the first match or null.
     */
    fun findImageResultMatching(predicate: (ImageResult) -> Boolean) =
        imageResults.values.find(predicate)

    override fun clear() {
        // Resets each page straight to NOT_CAPTURED, skipping canTransitionTo, before the parent
        // clears its own state.
        imageResults.values.forEach {
            it.imageData.clear()
            it.state = ImageState.NOT_CAPTURED
            it.automationModel = null
        }
        super.clear()
    }

    fun firstAutomationModelMatchingDecision(decisionType: AutomationModel.DecisionType) =
        findImageResultMatching(DecisionTypeMatcher(decisionType))?.automationModel

    fun firstAutomationModelMatchingRejectReasonCode(code: String) =
        findImageResultMatching(RejectCodeMatcher(code))?.automationModel

    fun firstImageDataMatchingDecision(decisionType: AutomationModel.DecisionType) =
        findImageResultMatching(DecisionTypeFilter(decisionType))?.imageData

    override var automationModel: AutomationModel?
        get() = imageResults[credentialPart.name]?.automationModel
        set(value) {
            imageResults[credentialPart.name]?.automationModel = value
        }

    /**
     * With no main page this returns the data of a new, empty ImageResult rather than null.
     */
    override val fileData: FileDataInterface
        get() = imageResults[credentialPart.name]?.imageData ?: ImageResult().imageData

    val format: DocumentFormat
        get() {
            return selectionModel.variant.format
        }

    override val hasImage: Boolean
        get() {
            // One supplemental page without an image is enough to make this false, even when the
            // main page has one.
            return super.hasImage && (imageResults.isEmpty() || imageResults.values.all { it.hasImage })
        }

    override var imageState: ImageState
        get() = imageResults[credentialPart.name]?.state ?: ImageState.NOT_CAPTURED
        set(value) {
            imageResults[credentialPart.name]?.state = value
        }

    fun imageDataForClassifier(classifier: String) =
        findImageResult(classifier)?.imageData

    /**
     * Returns the supplemental config entry, not its ImageResult; if two configs share a
     * classifier, the first one wins.
     */
    fun imageForClassifier(classifier: String) =
        supplementalImages.flatMap { it.images }.find { it.classifier == classifier }

    override fun isComplete(): Boolean {
        return super.isComplete() && (imageResults.isEmpty() || imageResults.values.all {
            it.isComplete()
        })
    }

    /**
     * Gives Unit whenever the classifier is known, even if the transition was refused, and null
     * only for an unknown classifier.
     */
    fun setImageUploaded(
        classifier: String,
        automationModel: AutomationModel = AutomationModel()
    ) = findImageResult(classifier)?.let { imageResult ->
        if (imageResult.state.canTransitionTo(ImageState.UPLOADED)) {
            imageResult.state = ImageState.UPLOADED
            imageResult.automationModel = automationModel
        }
        Unit
    }

    /**
     * An unknown classifier or a refused transition is silently ignored.
     */
    override fun setImageState(classifier: String, state: ImageState) {
        findImageResult(classifier)?.let {
            if (it.state.canTransitionTo(state)) {
                it.state = state
            }
        }
    }

    /**
     * Null means the classifier has no page, which is distinct from NOT_CAPTURED.
     */
    override fun getImageState(classifier: String) =
        findImageResult(classifier)?.state
}
