package norbevel.novi.app_hint.conformer

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import norbevel.novi.app_hint.HintAlert
import norbevel.novi.app_hint.HintToast
import norbevel.novi.app_hint.ToastAlert
import norbevel.novi.app_hint.tooltip.HintToolTip
import norbevel.novi.app_hint.tooltip.HintToolTipData
import java.lang.ref.WeakReference
import java.util.LinkedHashMap

/**
 * Contract for building hint and tooltip renderers; every method returns a function to run later
 * rather than acting at once.
 */
interface HintConformer {

    /**
     * Returns a lambda that maps toast alerts to their toast and alert hints.
     * **/
    fun manageHints(): (List<ToastAlert>) -> LinkedHashMap<HintToast, HintAlert?>

    /**
     * This is used to manage tooltips.
     */
    fun manageToolTips(context: Context, viewToBeAdded: View, gravity: Int?) : (HintToolTip) -> Unit

    /**
     * This is used to create the tooltip.
     */
    fun createTooltip(context: Context, viewToBeAdded: View, toolTipData: List<HintToolTipData>, gravity: Int? = Gravity.TOP): (ToolTipsSysname) -> Unit

    /**
     * Returns a renderer for an ordered toast-to-alert map; the pair carries two weakly held
     * containers, so views are not kept alive by the conformer.
     */
    fun showHints(viewGroup: Pair<WeakReference<ViewGroup>, WeakReference<ViewGroup>>): (LinkedHashMap<HintToast, HintAlert?>) -> Unit

    /**
     * Returns an action that removes shown hints from the same pair of weakly held containers.
     */
    fun clearHints(viewGroup: Pair<WeakReference<ViewGroup>, WeakReference<ViewGroup>>): () -> Unit
}
