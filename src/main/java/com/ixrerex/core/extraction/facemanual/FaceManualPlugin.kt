/*
 * Plugs face manual extraction into the core. The extraction client is built from the controller's
 * context, and the overlay is the shared liveness overlay built from the mobile context.
 */
package com.ixrerex.core.extraction.facemanual

import com.ixrerex.core.Controller
import com.ixrerex.core.MobileContext
import com.ixrerex.core.extraction.ExtractionClient
import com.ixrerex.core.overlay.BaseLivenessOverlay
import com.ixrerex.core.overlay.Overlay
import com.ixrerex.core.plugins.ExtractionPlugin

class FaceManualPlugin : ExtractionPlugin {
    override val version: String = "4.11.0 (1)"

    override fun getExtractionClient(controller: Controller): ExtractionClient =
        FaceManualClient(controller.context)

    override fun getOverlay(mobileContext: MobileContext): Overlay =
        BaseLivenessOverlay(mobileContext)
}
