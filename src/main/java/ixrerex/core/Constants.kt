/*
 * Compile-time string constants, inlined at each use; US, EU and SG each get one key id and one
 * public key.
 */
package ixrerex.core

/** Key ids and public keys the payloads for each data centre are encrypted with. */
object Constants {
    const val value = "ixrerex"
    const val ALE_KEY_ID_US = "us-ale-key-1"
    const val ALE_KEY_ID_EU = "eu-ale-key-1"
    const val ALE_KEY_ID_SG = "sg-ale-key-1"
    const val ALE_PUBLIC_KEY_US = "us-ale-public-key"
    const val ALE_PUBLIC_KEY_EU = "eu-ale-public-key"
    const val ALE_PUBLIC_KEY_SG = "sg-ale-public-key"
}
