/*
 * Base for views that show a check handler's pictures, holding corner radius and border color for
 * subclasses; detach removes every child.
 */
package com.ixrerex.core.views

import android.content.Context
import android.widget.RelativeLayout
import com.ixrerex.core.handler.CheckHandler

/**
 * A view that shows a picture a check handler stored, with rounded corners and a border.
 */
abstract class CheckView<H : CheckHandler<*>>(context: Context) : RelativeLayout(context) {
    var cornerRadius: Float = 0f
    var borderColor: Int = 0

    /** Drops the pictures the view shows. */
    fun detach() {
        removeAllViews()
    }
}
