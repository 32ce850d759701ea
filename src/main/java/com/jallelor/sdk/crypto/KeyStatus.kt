/*
 * Ranks where the key is kept, from none to StrongBox, each with a fixed code.
 */
package com.jallelor.sdk.crypto

/** Where the device keeps the key that signs sessions; [code] is what the server is told. */
enum class KeyStatus(val code: Int) {
    UNSUPPORTED(0),
    SOFTWARE(1),
    TRUSTED_ENVIRONMENT(2),
    STRONGBOX(3),
}
