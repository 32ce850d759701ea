/*
 * Abstraction for looking up a string resource by id, with a nullable result.
 */
package norbevel.novi.sportsbook.utils.delegates

import androidx.annotation.StringRes

interface GetStringDelegate {
    fun getString(@StringRes resId: Int) : String?
}
