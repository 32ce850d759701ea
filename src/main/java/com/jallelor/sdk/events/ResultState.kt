/*
 * Represents an outcome as idle, empty, or an error holding an exception, so a `when` over it can
 * cover every case.
 */
package com.jallelor.sdk.events

import com.jallelor.sdk.core.exception.JalleLorException

sealed class ResultState {
    object Idle : ResultState()

    class Error(val exception: JalleLorException) : ResultState() {
        /**
         * Two errors are equal when their exceptions are equal, which is why hashCode uses the
         * exception's hash.
         */
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is Error -> false
            exception != other.exception -> false
            else -> true
        }

        override fun hashCode(): Int = exception.hashCode()

        override fun toString(): String = "Error(exception=$exception)"
    }

    object Empty : ResultState()
}
