/*
 * A full-width popup alert, inflated from general_ui_alert. The constructor fills it from optional
 * arguments, hides the title or message when it is null, and wires the button to run closeAction
 * and then dismiss. show centres the popup on the given view's window. It then edits the popup
 * root's window layout params to dim what lies behind.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.GeneralUiAlertBinding
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class GeneralAlert(
    private val context: Context?,
    private val title: String? = null,
    private val message: String? = null,
    private val background: Int? = null,
    private val imgResource: Int? = null,
    private val btnText: String? = null,
    var closeAction: (()->Unit)? = null
) : PopupWindow(
    LayoutInflater.from(context).inflate(
        R.layout.general_ui_alert,
        null,
        false
    ),
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
) {

    private val binding = GeneralUiAlertBinding.bind(contentView)

    init {
        // Outside touches and the back key can dismiss the popup, because it takes focus.
        isOutsideTouchable = true
        isFocusable = true
        binding.actionBtn.setSafeOnClickListener {
            closeAction?.invoke()
            dismiss()
        }
        // A null btnText falls back to the forgot_pass_btn_successful string.
        binding.actionBtn.text =
            btnText ?: context?.getText(R.string.forgot_pass_btn_successful)
        // The background and icon are changed only when given, otherwise the layout defaults stay.
        background?.let { binding.parentLayout.setBackgroundResource(it) }
        imgResource?.let { binding.icon.setBackgroundResource(it) }
        title?.let { binding.title.text = it } ?: run { binding.title.visibility = View.GONE }
        message?.let { binding.message.text = it } ?: run { binding.message.visibility = View.GONE }
    }

    fun show(view: View) {
        showAtLocation(view, Gravity.CENTER, 0, 0)
        val layoutParams: WindowManager.LayoutParams
        // The root view has WindowManager.LayoutParams only once showAtLocation has attached it,
        // so this must come after that call.
        val containerView: View = contentView.rootView
        val wm = context?.getSystemService(Context.WINDOW_SERVICE)
                as WindowManager?
        layoutParams = containerView.layoutParams
                as WindowManager.LayoutParams
        // Assigning here replaces the whole flag set rather than adding to it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        layoutParams.dimAmount = 0.5f
        // When context is null, wm is null and no dimming is applied.
        wm?.updateViewLayout(containerView, layoutParams)
    }
}
