package com.jallelor.sdk.events

sealed class Animations {

    /**
     * Value2 is sealed, so Config and any other subclasses must be declared in this file.
     */
    sealed class Value2 : Animations() {

        /**
         * Every field is nullable with a null default, so any subset can be set; data class
         * equality and copy compare all seven fields.
         */
        data class Config(
            val enabled: Boolean? = null,
            val limit: Int? = null,
            val forValue: PairHolder? = null,
            val doValue: Int? = null,
            val capacity: Int? = null,
            val index: Int? = null,
            val ifValue: Long? = null
        ) : Value2() {

            // The labels in this output do not match the property names.
            override fun toString(): String =
                "int(new=$enabled, try=$limit, for=$forValue, do=$doValue, case=$capacity, int=$index, if=$ifValue)"
        }
    }
}
