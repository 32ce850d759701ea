/*
 * Compares two lists element by element with equals, in order; sizes must match.
 */
@file:JvmName("UtilsKt")

package com.velbetec.novilogger.io.service

fun <T> List<T>.sameContentWith(collection: List<T>): Boolean {

    if (this.size != collection.size) return false

    for (i in this.indices) {
        if (this[i] != collection[i]) return false
    }

    return true

}
