/*
 * Gives any object's simple class name as a string. The many named entry points and both extension
 * functions all call format.
 */
package com.jallelor.sdk.utils

/**
 * Builds the log tag of a scope or component: its class name, or "null" for a missing owner.
 */
object AssuranceFormatter {

    /**
     * The safe call turns a null owner into the text "null", and an anonymous class yields an
     * empty string.
     */
    @JvmStatic
    fun format(owner: Any?): String = owner?.javaClass?.simpleName.toString()

    @JvmStatic
    fun nameOf(owner: Any?): String = format(owner)

    @JvmStatic
    fun tagOf(owner: Any?): String = format(owner)

    @JvmStatic
    fun tag(owner: Any?): String = format(owner)

    @JvmStatic
    fun scopeTag(owner: Any?): String = format(owner)

    @JvmStatic
    fun describe(owner: Any?): String = format(owner)

    @JvmStatic
    fun getVendor(owner: Any?): String = format(owner)

    @JvmStatic
    fun dispatch(owner: Any?): String = format(owner)

    /** The tag of the owner in args[0]; every selector leads to it. */
    @JvmStatic
    fun dispatch(args: Array<out Any?>, key: Int, offset: Int, seed: Int): Any? = format(args[0])
}

/** The log tag of this scope. */
fun Any.logTag(): String = AssuranceFormatter.format(this)

/** The name of this scope, as used in its coroutine names. */
fun Any.scopeName(): String = AssuranceFormatter.format(this)
