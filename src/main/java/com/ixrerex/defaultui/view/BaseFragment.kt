/*
 * Gives every screen of the default UI a common lifecycle. onCreateView delegates to the
 * subclass's createLayout. onAttach takes the host as a FragmentCallback when it implements one,
 * and onDetach drops it. onResume applies the screen's orientation to the activity. showLoading
 * and hideLoadingAndShowText switch a button between a disabled busy label and an enabled label,
 * and do nothing for a null button, so callers may pass views a layout lacks.
 */
package com.ixrerex.defaultui.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.ixrerex.defaultui.R

/** A screen of the default UI; the activity hosting it shows the loading state for it. */
abstract class BaseFragment : Fragment() {

    /** The orientation the screen needs, or null for any. */
    open val requestedOrientation: Int? = null

    /**
     * Null between onDetach and the next onAttach, and also when the host does not implement
     * FragmentCallback, so callers must use ?. on it.
     */
    var callback: FragmentCallback? = null
        private set

    abstract fun createLayout(inflater: LayoutInflater, container: ViewGroup?): View

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as? FragmentCallback
    }

    override fun onDetach() {
        callback = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createLayout(inflater, container)

    override fun onResume() {
        super.onResume()
        requestedOrientation?.let { activity?.requestedOrientation = it }
    }

    /** Shows that the button's action runs: the button is disabled and says so. */
    fun showLoading(button: MaterialButton?) {
        button ?: return
        button.isEnabled = false
        button.text = getString(R.string.ixrerex_loading_title)
    }

    fun hideLoadingAndShowText(button: MaterialButton?, textRes: Int) {
        button ?: return
        button.isEnabled = true
        button.setText(textRes)
    }

    /** What a screen asks of the activity hosting it. */
    interface FragmentCallback {
        fun updateLoadingState(state: LoadingView.State)
    }
}
