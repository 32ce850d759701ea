package com.ixrerex.sdk.result

import java.io.Serializable

/** Contains Face specific information of a Ixrerex result. */
class IxrerexFaceResult : IxrerexCredentialResult(), Serializable {

    /** Represents the decision of the face check. */
    var passed: Boolean? = null

}
