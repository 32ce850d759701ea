/*
 * Creates the SDK object from a context, a non-empty token and a data centre, and starts sessions
 * from it. start builds a core Controller on the application context, starts it and wraps it in an
 * IxrerexController. The companion also reports whether the platform is supported and which
 * required permissions are still missing; the camera is the only one.
 */
package com.ixrerex.sdk

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.ixrerex.core.Controller
import com.ixrerex.sdk.controller.IxrerexController
import com.ixrerex.sdk.enums.IxrerexDataCenter
import com.ixrerex.sdk.interfaces.IxrerexControllerInterface

/**
 * Entry point of the SDK: [create] it with the SDK token of a workflow and the data centre the
 * token belongs to, then [start] it to get the controller of the session.
 */
class IxrerexSDK private constructor(
    private val context: Context,
    private val token: String,
    private val dataCenter: IxrerexDataCenter
) {

    /** Starts the session; the interface hears when the credentials are known, of errors and of the result. */
    fun start(controllerInterface: IxrerexControllerInterface): IxrerexController {
        // Uses the application context, so the controller does not hold on to the activity or
        // other short-lived context passed to create.
        val controller = Controller(context.applicationContext, token, dataCenter, controllerInterface)
        controller.start()
        return IxrerexController(controller)
    }

    companion object {
        private val requiredPermissions = arrayOf(Manifest.permission.CAMERA)

        @JvmStatic
        fun create(context: Context, token: String, dataCenter: IxrerexDataCenter): IxrerexSDK {
            // An empty token throws IllegalArgumentException before any object is built.
            require(token.isNotEmpty()) { "token must not be empty" }
            return IxrerexSDK(context, token, dataCenter)
        }

        /** The SDK runs from Android 5.0 (API 21) on. */
        @JvmStatic
        fun isSupportedPlatform(context: Context): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

        @JvmStatic
        fun hasAllRequiredPermissions(context: Context): Boolean = getMissingPermissions(context).isEmpty()

        /** The permissions the scan needs that the app has not been granted yet. */
        @JvmStatic
        fun getMissingPermissions(context: Context): Array<String> = requiredPermissions.filter {
            // e.g. with the camera not granted, this returns an array holding the camera
            // permission, and hasAllRequiredPermissions returns false.
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray()
    }
}
