/*
 * Whether the camera flash is on or off; a plain enum.
 */
package com.ixrerex.sdk.enums

enum class IxrerexFlashState {
    ON, OFF
}
