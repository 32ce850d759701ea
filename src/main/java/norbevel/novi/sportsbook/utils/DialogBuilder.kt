/*
 * Wraps an AlertDialog.Builder tied to one FragmentActivity behind chainable methods, each setting
 * one option on the single alertBuilder and returning the same builder, until create() produces
 * the dialog. Because all state lives in alertBuilder, a later call for the same option overrides
 * an earlier one, and finishAtDismiss, onDismiss and addDismissAction all set the one dismiss
 * listener, so only the last of them takes effect.
 */
package norbevel.novi.sportsbook.utils

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.R

/**
 * DialogBuilder
 *
 * Custom builder for changing dialog content per activities/fragments
 *
 * @property activity FragmentActivity
 */

class DialogBuilder(val activity: FragmentActivity) {

    /**
     * Dialogs start cancelable; only nonCancellable() turns that off.
     */
    private val alertBuilder = AlertDialog.Builder(activity).apply {
        setCancelable(true) // default cancelable
    }

    fun addTitle(title: String): DialogBuilder {
        alertBuilder.setTitle(title)
        return this
    }

    fun addMessage(message: String): DialogBuilder {
        alertBuilder.setMessage(message)
        return this
    }

    fun addView(view: View): DialogBuilder {
        alertBuilder.setView(view)
        return this
    }

    fun addIcon(iconId: Int): DialogBuilder {
        alertBuilder.setIcon(iconId)
        return this
    }

    fun nonCancellable(): DialogBuilder {
        alertBuilder.setCancelable(false)
        return this
    }

    fun finishAtDismiss(): DialogBuilder {
        // On dismiss, finishes the host activity unless it is already finishing or destroyed.
        alertBuilder.setOnDismissListener {
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.finish()
            }
        }
        return this
    }

    /**
     * selectedIndex is the checked item in the array resource arrayId, with -1 for none; action
     * gets the dialog and tapped index, and the dialog stays open unless action dismisses it.
     */
    fun addSingleChoice(arrayId: Int, selectedIndex: Int, action: (DialogInterface, Int) -> Unit): DialogBuilder {
        alertBuilder.setSingleChoiceItems(arrayId, selectedIndex, DialogInterface.OnClickListener { di, modeIndex ->
            action(di, modeIndex)
        })
        return this
    }

    fun onDismiss(action: (DialogInterface) -> Unit): DialogBuilder {
        alertBuilder.setOnDismissListener { di ->
            action(di)
        }
        return this
    }

    /**
     * The default label is read from resources when this method is called; the button only
     * dismisses the dialog.
     */
    fun addDefaultPositiveAction(btnName: String = activity.getString(R.string.general_ok)): DialogBuilder {
        addPositiveAction(btnName) {
            it.dismiss()
        }
        return this
    }

    fun addPositiveAction(btnName: String = activity.getString(R.string.general_ok), action: (DialogInterface) -> Unit): DialogBuilder {
        alertBuilder.setPositiveButton(btnName, { di, _ ->
            action(di)
        })
        return this
    }

    fun addDefaultNegativeAction(btnName: String = activity.getString(R.string.general_cancel)): DialogBuilder {
        addNegativeAction(btnName) {
            it.dismiss()
        }
        return this
    }

    fun addNegativeAction(btnName: String = activity.getString(R.string.general_cancel), action: (DialogInterface) -> Unit): DialogBuilder {
        alertBuilder.setNegativeButton(btnName, { di, _ ->
            action(di)
        })
        return this
    }

    fun addDismissAction(action: (DialogInterface) -> Unit): DialogBuilder {
        alertBuilder.setOnDismissListener { di ->
            action(di)
        }
        return this
    }

    fun create(): AlertDialog {
        return alertBuilder.create()
    }
}
