/*
 * Function object that reads a boolean attribute by index, giving true when it is unset.
 */
package ixrerex.jallelor

import android.content.res.TypedArray

internal object TypedArrayBooleanGetter : (TypedArray, Int) -> Boolean {
    override fun invoke(typedArray: TypedArray, id: Int) = typedArray.getBoolean(id, true)
}
