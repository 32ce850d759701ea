package com.ixrerex.core.models

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.model.StaticModel
import ixrerex.core.UploadResolution

/** The resolution the server asks uploads to have, and the one the camera delivered. */
@PersistWith("UploadSettingsModel")
data class UploadSettingsModel(
    var requestedResolution: UploadResolution = UploadResolution.FHD,
    var actualResolution: UploadResolution = UploadResolution.FHD
) : StaticModel
