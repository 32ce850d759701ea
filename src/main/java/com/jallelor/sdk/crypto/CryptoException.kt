package com.jallelor.sdk.crypto

/** The device key could not be made, read or used. */
class CryptoException(message: String?, cause: Throwable? = null) : Exception(message, cause)
