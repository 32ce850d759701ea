package com.jallelor.sdk.utils

import android.util.Base64

/** URL-safe base64 without padding or line breaks. */
fun ByteArray.toBase64Url(): String =
    Base64.encodeToString(this, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
