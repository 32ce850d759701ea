package ixrerex.core

/** Address of a data centre and the key its payloads are encrypted for. */
data class BackendConfig(
    val baseUrl: String,
    val keyId: String,
    val publicKey: String
)
