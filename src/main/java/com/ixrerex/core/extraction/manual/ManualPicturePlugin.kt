/*
 * Plugs manual picture capture into the extraction framework. The client is built from the
 * controller's context, and the overlay is a JVisionOverlay with center-crop turned on.
 */
package com.ixrerex.core.extraction.manual

import com.ixrerex.core.Controller
import com.ixrerex.core.MobileContext
import com.ixrerex.core.extraction.ExtractionClient
import com.ixrerex.core.models.ScanPartModel
import com.ixrerex.core.overlay.JVisionOverlay
import com.ixrerex.core.overlay.Overlay
import com.ixrerex.core.plugins.ExtractionPlugin

class ManualPicturePlugin : ExtractionPlugin {
    override val version = "4.11.0 (1)"

    override fun getExtractionClient(controller: Controller): ExtractionClient {
        // A new client is built on each call; nothing is cached here.
        return ManualPictureClient(controller.context)
    }

    override fun getOverlay(mobileContext: MobileContext): Overlay {
        return JVisionOverlay(mobileContext).also {
            it.useCenterCrop = true
        }
    }
}
