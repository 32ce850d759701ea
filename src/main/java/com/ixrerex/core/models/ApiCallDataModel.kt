package com.ixrerex.core.models

/**
 * Describes one call to the SDK's servers: which call it is and the values it was made with.
 */
class ApiCallDataModel(
    val call: Class<*>,
    val data: HashMap<String, Any?> = HashMap()
)
