package com.jallelor.sdk.core.exception

import android.content.Context

/** The user did not allow the camera. */
class CameraPermissionException(context: Context?) : JalleLorException(context, "camera_permission_denied")
