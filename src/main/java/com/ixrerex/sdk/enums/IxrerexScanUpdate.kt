/*
 * Each hint reaches the UI through IxrerexScanPartInterface.onUpdate, with optional data.
 */
package com.ixrerex.sdk.enums

/** Hints a scan part gives the UI while a scan runs. */
enum class IxrerexScanUpdate {
    FALLBACK, CAMERA_AVAILABLE, HOLD_STILL, CENTER_ID, TOO_CLOSE, MOVE_CLOSER, HOLD_STRAIGHT, FLASH, TILT, LEVEL_EYES_AND_DEVICE
}
