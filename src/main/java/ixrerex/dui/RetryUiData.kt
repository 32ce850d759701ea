/*
 * Holds a retry screen's title, its tips and the drawable id of its face image.
 */
package ixrerex.dui

import androidx.annotation.DrawableRes

internal data class RetryUiData(

        val title: String,

        val tips: List<String>,

        @DrawableRes
        val faceImage: Int
)
