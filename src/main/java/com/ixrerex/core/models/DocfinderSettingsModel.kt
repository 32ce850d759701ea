/*
 * Docfinder tuning values, times in milliseconds; every field has a default, so a no-argument
 * constructor exists.
 */
package com.ixrerex.core.models

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.model.StaticModel

@PersistWith("DocfinderSettingsModel")
data class DocfinderSettingsModel(
    val samplingTimeInMs: Long = 1000L,
    val frameRateThreshold: Int = 5,
    val violationLimit: Int = 3,
    val modelInitTimeoutInMs: Int = 5000
) : StaticModel
