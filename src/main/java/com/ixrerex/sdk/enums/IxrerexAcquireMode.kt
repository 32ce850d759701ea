/*
 * A plain enum with no logic; only the constant names matter.
 */
package com.ixrerex.sdk.enums

/** How a document credential is acquired: by the camera or from a file. */
enum class IxrerexAcquireMode {
    CAMERA, FILE
}
