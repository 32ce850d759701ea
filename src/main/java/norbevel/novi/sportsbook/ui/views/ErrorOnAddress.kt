/*
 * A centred, focusable popup that shows an address error over a dimmed screen. Its single button
 * runs the optional closeAction and then dismisses the popup.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.AddressErrorPopUpBinding
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

/**
 * closeAction can be set or replaced after construction, because it is only read when the button
 * is tapped.
 */
class ErrorOnAddress(
    private val context: Context?,
    var closeAction: (() -> Unit)? = null
) : PopupWindow(
    LayoutInflater.from(context).inflate(R.layout.address_error_pop_up, null, false),
    WindowManager.LayoutParams.MATCH_PARENT,
    WindowManager.LayoutParams.WRAP_CONTENT
) {
    private val binding: AddressErrorPopUpBinding = AddressErrorPopUpBinding.bind(contentView)

    init {
        isOutsideTouchable = true
        // Focusable with outside touches allowed, so a tap outside dismisses it without running
        // closeAction.
        isFocusable = true

        // closeAction runs before dismiss, so the callback still sees the popup as showing.
        binding.actionBtn.setSafeOnClickListener {
            closeAction?.invoke()
            dismiss()
        }
    }


    fun show(view: View) {
        showAtLocation(
            view,
            Gravity.CENTER,
            0,
            0
        )
        // This runs after showAtLocation, because the popup's root view gets its window layout
        // params from being shown; the flags are then set to dim the screen behind at half
        // strength.
        val parentView = contentView.rootView
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        val layoutParams = parentView.layoutParams as WindowManager.LayoutParams
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        layoutParams.dimAmount = 0.5f
        windowManager?.updateViewLayout(parentView, layoutParams)
    }
}
