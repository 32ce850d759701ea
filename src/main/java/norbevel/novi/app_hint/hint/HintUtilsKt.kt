/*
 * Hosts Compose hint content inside classic View hierarchies. addContentToView attaches a new
 * ComposeView to a parent and returns it, so removeContentFromView can detach that same view
 * later. The manage functions wrap this in lambdas for toasts and alerts.
 */
package norbevel.novi.app_hint.hint

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import norbevel.novi.app_hint.AppHintToast
import norbevel.novi.app_hint.HintAlert
import norbevel.novi.app_hint.HintToast

internal fun ViewGroup.manageHintToast() : (HintToast) -> ComposeView {
    return { hintToast ->
        addContentToView(this) {
            AppHintToast(hintToast)
        }
    }
}

/**
 * If the receiver group is null, the returned lambda adds nothing and yields null.
 */
internal fun ViewGroup?.manageHintAlert() : (HintAlert) -> ComposeView? {
    return { hintAlert ->
        this?.let {
            addContentToView(it) {
                AppHintAlert(hintAlert)
            }
        }
    }
}

/**
 * The ComposeView built here is neither attached to a parent nor returned.
 */
fun forceViewTooltip(context: Context, content: @Composable () -> Unit) {
    ComposeView(context).apply {
        setContent { content() }
    }
}

fun addContentToView(viewGroup: ViewGroup, content: @Composable () -> Unit): ComposeView {
    return ComposeView(viewGroup.context).apply {
        setContent { content() }
    }.also { viewGroup.addView(it) }
}

fun removeContentFromView(viewGroup: ViewGroup, contentView: ComposeView) {
    viewGroup.removeView(contentView)
}
