/*
 * Which device camera to use, front or back; a plain enum.
 */
package com.ixrerex.sdk.enums

enum class IxrerexCameraFacing {
    FRONT, BACK
}
