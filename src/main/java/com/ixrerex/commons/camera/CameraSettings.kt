/*
 * Holds preview geometry with public getters. Values are written only through the separate set
 * methods.
 */
package com.ixrerex.commons.camera

/**
 * Geometry of the running camera: the surface the preview is shown on, the preview size the
 * camera delivers (turned to the screen's orientation) and that preview scaled to cover the
 * surface.
 */
class CameraSettings {
    /**
     * Camera1Manager sets surface when the texture appears. Its setupCamera sets preview,
     * scaledPreview, frontFacing and hasFlash.
     */
    var surface: Size = Size(0, 0)
        private set
    var preview: Size = Size(0, 0)
        private set
    var scaledPreview: Size = Size(0, 0)
        private set
    var frontFacing: Boolean = false
        private set
    var sensorRotation: Int = 0
        private set
    var hasFlash: Boolean = false
        private set

    fun setSurface(size: Size) { surface = size }
    fun setPreview(size: Size) { preview = size }
    fun setScaledPreview(size: Size) { scaledPreview = size }
    fun setFrontFacing(frontFacing: Boolean) { this.frontFacing = frontFacing }
    fun setSensorRotation(degrees: Int) { sensorRotation = degrees }
    fun setHasFlash(hasFlash: Boolean) { this.hasFlash = hasFlash }

    /**
     * hasFlash is left out of the string.
     */
    override fun toString() =
        "CameraSettings(surface=$surface, preview=$preview, scaledPreview=$scaledPreview, frontFacing=$frontFacing, sensorRotation=$sensorRotation)"
}
