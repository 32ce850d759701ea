/*
 * Function object that reads a color attribute by index from a TypedArray, giving white when it is
 * unset.
 */
package ixrerex.jallelor

import android.content.res.TypedArray
import android.graphics.Color

internal object TypedArrayColorGetter : (TypedArray, Int) -> Int {
    override fun invoke(typedArray: TypedArray, id: Int) = typedArray.getColor(id, Color.WHITE)
}
