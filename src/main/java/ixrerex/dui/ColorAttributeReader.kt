/*
 * Reads a color at the given index of a typed array, falling back to -1 when the attribute is
 * unset.
 */
package ixrerex.dui

import android.content.res.TypedArray

internal object ColorAttributeReader : Function2<TypedArray, Int, Int> {
    override fun invoke(typedArray: TypedArray, index: Int): Int = typedArray.getColor(index, -1)
}
