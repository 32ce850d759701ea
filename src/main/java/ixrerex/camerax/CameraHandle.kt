package ixrerex.camerax

/** A camera bound to use cases. */
interface CameraHandle
