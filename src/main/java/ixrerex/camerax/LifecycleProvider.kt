package ixrerex.camerax

import androidx.lifecycle.LifecycleOwner

/** The lifecycle CameraX binds the camera's use cases to. */
interface LifecycleProvider : LifecycleOwner
