/*
 * Per-part scan state, persisted through PersistWith: file data, image state, the server's
 * automation decision, a completion flag and the last scan step. Image state is addressed by
 * classifier, and this class answers only for the classifier equal to its own part's enum name.
 * Subclasses can override those methods and fileData to hold several images.
 */
package com.ixrerex.core.models

import com.ixrerex.commons.PersistWith
import com.ixrerex.commons.camera.ImageData
import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.data.image.ImageState
import com.ixrerex.core.model.StaticModel
import com.ixrerex.core.models.automation.AutomationModel
import com.ixrerex.core.util.FileDataInterface
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.enums.IxrerexScanStep
import java.io.Serializable
import java.util.UUID

/**
 * One part of a credential (a page, the face, a document file): how it is scanned, the file it
 * produced, where it stands and the server's decision on it.
 */
@PersistWith("ScanPartModel")
open class ScanPartModel(
    val credentialPart: IxrerexCredentialPart,
    val mode: ScanMode,
    private val partFileData: FileDataInterface = ImageData()
) : StaticModel, Serializable {

    /**
     * Random for each instance and left untouched by clear, so a rescanned part keeps its id.
     */
    val id: String = UUID.randomUUID().toString()

    /** Values other parts of a multi-part credential share. */
    val data = HashMap<String, Serializable>()

    /** The step the scan of this part reached last. */
    var scanStep: IxrerexScanStep? = null

    /** Whether the server is expected to check the usability of the uploaded file. */
    var usability: Boolean = true

    private var complete = false

    open val fileData: FileDataInterface
        get() = partFileData

    open var imageState: ImageState = ImageState.NOT_CAPTURED

    open var automationModel: AutomationModel? = null

    /**
     * A skipped image counts as present even without a file path.
     */
    open val hasImage: Boolean
        get() = fileData.hasPath || imageState == ImageState.SKIPPED

    open fun isComplete(): Boolean = complete

    fun setComplete(complete: Boolean) {
        this.complete = complete
    }

    open fun setImageState(classifier: String, state: ImageState) {
        // Other classifiers, and transitions that canTransitionTo rejects, are ignored without any
        // error.
        if (classifier == credentialPart.name && imageState.canTransitionTo(state)) imageState = state
    }

    open fun getImageState(classifier: String): ImageState? =
        if (classifier == credentialPart.name) imageState else null

    /** Drops the file and the decision, so the part can be scanned again. */
    open fun clear() {
        // Keeps id, data and usability; everything else returns to its initial value.
        fileData.clear()
        imageState = ImageState.NOT_CAPTURED
        automationModel = null
        complete = false
        scanStep = null
    }
}
