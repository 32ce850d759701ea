/*
 * Gives the default UI an empty FrameLayout as its first screen, with no views, orientation or
 * observers of its own.
 */
package com.ixrerex.defaultui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/** The empty first screen the default UI shows while the session loads. */
class StartFragment : BaseFragment() {
    override fun createLayout(inflater: LayoutInflater, container: ViewGroup?): View = FrameLayout(inflater.context)
}
