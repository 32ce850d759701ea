/*
 * Extends ScanPart to track several ScanPartModel entries, one per credential part, with the
 * inherited scanPartModel marking the part being captured. It starts on the first entry.
 * switchToNextPart moves to another entry that still lacks an image and reports the end and start
 * of parts to reportingModel. updateScanPartModelList replaces the whole list. The completeness
 * properties check every entry.
 */
package ixrerex.core

import com.ixrerex.core.Controller
import com.ixrerex.core.models.ScanPartModel
import com.ixrerex.core.scanpart.ScanPart
import com.ixrerex.sdk.credentials.IxrerexCredential
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface
import java.io.Serializable

/**
 * scanPartModelList must not be empty, since first() throws NoSuchElementException on an empty
 * list.
 */
abstract class MultiPartScanPart(
    controller: Controller,
    credential: IxrerexCredential,
    scanPartModelList: List<ScanPartModel>,
    scanPartInterface: IxrerexScanPartInterface
) : ScanPart(controller, credential, scanPartModelList.first(), scanPartInterface) {

    /**
     * A mutable copy of the constructor argument, so later changes to the caller's list don't
     * reach it.
     */
    val scanPartModelList: MutableList<ScanPartModel> = scanPartModelList.toMutableList()

    val allPartsComplete: Boolean get() = scanPartModelList.all { it.isComplete() }

    val allPartsHaveImages: Boolean get() = scanPartModelList.all { it.hasImage }

    val currentPartHasImage: Boolean get() = scanPartModel.hasImage

    /**
     * True when some other entry lacks an image; the current part's own image state is ignored.
     */
    val hasNextPart: Boolean get() = scanPartModelList.any { it != scanPartModel && !it.hasImage }

    /**
     * Shared data is read from the first entry, not from the current part.
     */
    val modelData: HashMap<String, Serializable> get() = scanPartModelList[0].data

    fun getPartForId(id: String): ScanPartModel? = scanPartModelList.firstOrNull { it.id == id }

    /**
     * The side is uppercased before comparing with the enum constant name, so it matches
     * regardless of the case of its letters.
     */
    fun getPartForSide(side: String): ScanPartModel? =
        scanPartModelList.firstOrNull { it.credentialPart.name == side.uppercase() }

    override fun reset() {
        super.reset()
        // Every entry is cleared after the base reset.
        scanPartModelList.forEach { it.clear() }
    }

    @Synchronized
    fun switchToNextPart() {
        reportingModel.scanPartEnded(scanPartModel.credentialPart, credential.data.credentialId)
        scanPartModelList.firstOrNull { it != scanPartModel && !it.hasImage }?.let {
            scanPartModel = it
        }
        reportingModel.scanPartStarted(scanPartModel.credentialPart, credential.data.credentialId)
    }

    fun updateScanPartModelList(
        scanPartModelList: List<ScanPartModel>,
        part: IxrerexCredentialPart? = null
    ) {
        this.scanPartModelList.clear()
        this.scanPartModelList.addAll(scanPartModelList)
        // Falls back to the first entry when part is null or no entry has it; an empty list makes
        // first() throw here.
        scanPartModel = scanPartModelList.firstOrNull { it.credentialPart == part }
            ?: scanPartModelList.first()
    }
}
