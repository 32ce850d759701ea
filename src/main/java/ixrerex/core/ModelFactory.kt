package ixrerex.core

/** A model the preload configuration lists: its label, address and the key that opens it. */
data class ModelFactory(
    val label: String,
    val file: String,
    val key: String,
    val iv: String
)
