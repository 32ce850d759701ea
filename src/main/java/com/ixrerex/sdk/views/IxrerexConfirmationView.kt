package com.ixrerex.sdk.views

import android.content.Context
import com.ixrerex.core.views.CheckView
import com.ixrerex.sdk.handler.IxrerexConfirmationHandler

/** Shows a picture the user is asked to confirm. */
class IxrerexConfirmationView(context: Context) : CheckView<IxrerexConfirmationHandler>(context)
