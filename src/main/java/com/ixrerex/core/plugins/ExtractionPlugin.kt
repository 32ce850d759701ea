/*
 * Describes what a camera scan part needs from a plugin: JVisionScanPart asks for an extraction
 * client each time extraction starts, and for the overlay to draw over the preview. The defaults
 * accept every part, count as usable and need no preloading.
 */
package com.ixrerex.core.plugins

import com.ixrerex.core.Controller
import com.ixrerex.core.MobileContext
import com.ixrerex.core.extraction.ExtractionClient
import com.ixrerex.core.models.ScanPartModel
import com.ixrerex.core.overlay.Overlay

/** A plugin that extracts pictures from camera frames, with the overlay drawn over the preview. */
interface ExtractionPlugin : Plugin {
    fun getExtractionClient(controller: Controller): ExtractionClient

    fun getOverlay(mobileContext: MobileContext): Overlay?

    fun isApplicableFor(controller: Controller, model: ScanPartModel): Boolean = true

    /** False when the plugin can't run in this session (a model is missing, it was switched off). */
    fun isUsable(controller: Controller): Boolean = true

    /** Loads what the plugin needs before the first scan. */
    fun preload(controller: Controller) {}
}
