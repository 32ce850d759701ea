package com.ixrerex.sdk.views

import android.content.Context
import android.widget.FrameLayout

/** Where a scan part plays the animation that shows how to scan. */
class IxrerexAnimationView(context: Context) : FrameLayout(context)
