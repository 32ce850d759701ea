/*
 * Pairs a comparable value with an offset of the same type.
 */
package com.ixrerex.commons.utils

/** A measured value with the offset it may deviate by. */
interface ValueWithOffset<T : Comparable<T>> {
    val value: T
    val offset: T
}
