package com.ixrerex.sdk.views

import android.content.Context
import com.ixrerex.core.views.CheckView
import com.ixrerex.sdk.handler.IxrerexRejectHandler

/** Shows a picture the server rejected. */
class IxrerexRejectView(context: Context) : CheckView<IxrerexRejectHandler>(context)
