/*
 * Each constant carries a fully qualified class name from its library, TensorFlow Lite or CameraX.
 */
package ixrerex.core

/** Libraries a plugin needs besides itself. */
enum class PluginDependency(val className: String) {
    TFLITE("org.tensorflow.lite.Interpreter"),
    CAMERAX("androidx.camera.lifecycle.ProcessCameraProvider")
}
