/*
 * Registers document-finder extraction as a plugin. It builds a DocFinderClient from
 * DocfinderSettingsModel and provides a DocFinderOverlay. It reports itself usable only when the
 * CDN feature model has the corner-detection entry and docFinderEnabled is set. Its preload loads
 * the corner-detection model, and the classifier model when analytics is on, sending an analytics
 * event for each one that is a bundled asset file.
 */
package com.ixrerex.core.extraction.docfinder

import com.ixrerex.analytics.Analytics
import com.ixrerex.analytics.MobileEvents
import com.ixrerex.core.Controller
import com.ixrerex.core.MobileContext
import com.ixrerex.core.cdn.CDNFeatureModel
import com.ixrerex.core.extraction.ExtractionClient
import com.ixrerex.core.extraction.docfinder.extraction.DocFinderClient
import com.ixrerex.core.extraction.docfinder.overlay.DocFinderOverlay
import com.ixrerex.core.models.DocfinderSettingsModel
import com.ixrerex.core.models.ExtractionModeModel
import com.ixrerex.core.models.ScanPartModel
import com.ixrerex.core.models.SettingsModel
import com.ixrerex.core.models.TimeoutModel
import com.ixrerex.core.overlay.Overlay
import com.ixrerex.core.plugins.ExtractionPlugin

class DocFinderPlugin : ExtractionPlugin {

    companion object {
        const val CORNER_DETECTION_MODEL = "docfinderModel"
        const val CLASSIFIER_MODEL = "classifierOnDeviceV2"
    }

    override val version = "4.11.0 (1)"

    override fun getExtractionClient(controller: Controller): ExtractionClient {
        val model = controller.dataManager.get(DocfinderSettingsModel::class.java)
        return DocFinderClient(controller.context, model)
    }

    override fun getOverlay(mobileContext: MobileContext): Overlay? {
        return DocFinderOverlay(mobileContext)
    }

    override fun isApplicableFor(controller: Controller, model: ScanPartModel): Boolean {
        return super.isApplicableFor(controller, model)
    }

    override fun isUsable(controller: Controller): Boolean {
        val cdn = controller.dataManager.get(CDNFeatureModel::class.java)

        // Short-circuits, so the extraction mode model is read only when the CDN feature model has
        // the corner-detection entry.
        return cdn.has(CORNER_DETECTION_MODEL) &&
            controller.dataManager.get(ExtractionModeModel::class.java).docFinderEnabled
    }

    override fun preload(controller: Controller) {
        super.preload(controller)

        val settings = controller.dataManager.get(TimeoutModel::class.java)
        val cdn = controller.dataManager.get(CDNFeatureModel::class.java)
        // Both loads use the CDN timeout from TimeoutModel; when the get() that follows returns
        // null, no analytics event is sent.
        cdn.load(CORNER_DETECTION_MODEL, settings.cdn)

        cdn.get(CORNER_DETECTION_MODEL)?.let {
            if (it.isAssetFile) {
                Analytics.add(MobileEvents.misc("docFinderInBundle"))
            }
        }

        // The classifier model is loaded only when analytics is enabled; otherwise it is neither
        // loaded nor reported.
        if (controller.dataManager[SettingsModel::class.java].isAnalyticsEnabled) {
            cdn.load(CLASSIFIER_MODEL, settings.cdn)

            cdn.get(CLASSIFIER_MODEL)?.let {
                if (it.isAssetFile) {
                    Analytics.add(MobileEvents.misc("classifierOnDeviceInBundle"))
                }
            }
        }
    }

    override fun unload() {
        super.unload()
    }
}
