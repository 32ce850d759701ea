// A stand-in for the Zopim chat SDK's typing indicator view (com.zopim.android, not served by Maven
// Central). The app uses it in a layout as a tab indicator that it shows and hides; it is a plain
// view whose look comes from the layout (its background), and it is as big as that (a plain View
// with wrap_content would take all the room its parent offers).
package com.zopim.android.sdk.chatlog.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class TypingIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(suggestedMinimumHeight, heightMeasureSpec)
        )
    }
}
