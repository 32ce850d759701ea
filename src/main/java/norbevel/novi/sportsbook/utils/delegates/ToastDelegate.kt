package norbevel.novi.sportsbook.utils.delegates

import androidx.annotation.StringRes

interface ToastDelegate {


    /**
     * Utility method to show latest toast  and dismiss
     * outdated versions
     */
    fun cancelPreviousAndMakeText(@StringRes resId: Int)
    /**
     * Shows a short toast.
     */
    fun makeText(@StringRes resId: Int)
    fun makeText(@StringRes resId: Int, duration: Int)

}
