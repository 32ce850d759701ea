/*
 * Each constant pairs a fully qualified entry-point class name with the PluginDependency libraries
 * it also needs. Only DOCFINDER and CAMERAX list any; the rest default to an empty list.
 */
package ixrerex.core

/** The SDK's optional modules, each found by the class name of its entry point. */
enum class AvailablePlugin(val className: String, val dependencies: List<PluginDependency> = emptyList()) {
    MANUAL("com.ixrerex.core.extraction.manual.ManualPicturePlugin"),
    DOCFINDER("com.ixrerex.core.extraction.docfinder.DocFinderPlugin", listOf(PluginDependency.TFLITE)),
    FACE_MANUAL("com.ixrerex.core.extraction.facemanual.FaceManualPlugin"),
    DIGITAL_IDENTITY("com.ixrerex.digitalidentity.DigitalIdentityPlugin"),
    /**
     * The entry point here is the manager class itself, not a separate plugin class.
     */
    CAMERAX("com.ixrerex.camerax.CameraXManager", listOf(PluginDependency.CAMERAX)),
    IXREREX_LIVENESS("com.ixrerex.liveness.LivenessPlugin"),
    BARCODE("com.ixrerex.barcode.BarcodePlugin"),
    BARCODE_NATIVE("com.ixrerex.barcode.NativeBarcodePlugin"),
    EMULATOR("com.ixrerex.emulator.EmulatorPlugin")
}
