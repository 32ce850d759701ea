/*
 * Why a scan falls back: low performance or the user's action.
 */
package com.ixrerex.sdk.enums

enum class IxrerexFallbackReason {
    LOW_PERFORMANCE, USER_ACTION
}
