package com.ixrerex.core.models

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.model.StaticModel

/** Timeouts in milliseconds; cdn is the timeout of one model download. */
@PersistWith("TimeoutModel")
data class TimeoutModel(
    val cdn: Int = 30000,
    val upload: Int = 60000
) : StaticModel
