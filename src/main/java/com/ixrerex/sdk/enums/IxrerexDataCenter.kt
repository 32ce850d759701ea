/*
 * A plain three-value enum of data centers, with no logic.
 */
package com.ixrerex.sdk.enums

enum class IxrerexDataCenter {
    US, EU, SG
}
