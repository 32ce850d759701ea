package norbevel.novi.sportsbook.managers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

object BiometricManager {

    /**
     * Reports true only when all four checks pass. && stops at the first false, so on devices
     * before Android 9 the fingerprint checks never run.
     */
    fun isBiometricsEnabled(context: Context): Boolean {
        return (isBiometricPromptEnabled() && isFingerprintAvailable(context)
                && isHardwareSupported(context) && isPermissionGranted(context))
    }

    /**
     * Check if API version can support Biometric Prompt
     * @return true if running Android 9.0+
     */
    private fun isBiometricPromptEnabled(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    }

    /**
     * Check if fingerprint hardware is available
     * @param context Instance of current context
     * @return true if device has fingerprint hardware available
     */
    private fun isHardwareSupported(context: Context): Boolean {
        val fingerprintManager = FingerprintManagerCompat.from(context)
        return fingerprintManager.isHardwareDetected
    }

    /**
     * Check if user has at least one fingerprint registered
     * @param context Instance of current context
     * @return true if at least one fingerprint is available, false otherwise
     */
    private fun isFingerprintAvailable(context: Context): Boolean {
        val fingerprintManager = FingerprintManagerCompat.from(context)
        return fingerprintManager.hasEnrolledFingerprints()
    }

    /**
     * Check if user has granted permission to use fingerprint in this app
     * @param context Instance of current context
     * @return true if user has granted permission, false otherwise
     */
    private fun isPermissionGranted(context: Context): Boolean {
        // Only USE_FINGERPRINT is checked, so this returns false unless the app holds that
        // permission.
        return ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.USE_FINGERPRINT
        ) == PackageManager.PERMISSION_GRANTED
    }
}
