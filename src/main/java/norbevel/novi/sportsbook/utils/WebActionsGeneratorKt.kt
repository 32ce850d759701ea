/*
 * Runs the callback only if the context resolves to a FragmentActivity. A context that is one is
 * used directly. For an AppCompat ContextThemeWrapper, the result of fragmentActivity() on its
 * base context is used. If neither applies, nothing happens.
 */
@file:JvmName("WebActionsGeneratorKt")

package norbevel.novi.sportsbook.utils

import android.content.Context

import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity

import norbevel.novi.sportsbook.utils.extensions.fragmentActivity

internal fun Context.runIfFragmentActivity(callBack: (FragmentActivity) -> Unit) {
      val fragmentActivity = when (this) {
            is FragmentActivity -> {
                  this
            }
            else -> {
                  null
            }
      } ?: when (this) {
            is ContextThemeWrapper -> {
                  baseContext?.fragmentActivity()
            }
            else -> {
                  null
            }
      }
      fragmentActivity?.let(callBack)
}
