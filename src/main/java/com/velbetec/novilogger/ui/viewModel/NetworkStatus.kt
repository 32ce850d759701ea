/*
 * Lists the status-code filters and maps a zero-based position, in declaration order, to one of
 * them.
 */
package com.velbetec.novilogger.ui.viewModel

enum class NetworkStatus {
    codeAll,
    code200,
    code300,
    code400,
    code500,
    codeNot200;

    companion object {
        /**
         * Positions outside 0..5 return null.
         */
        fun findCodePerPosition(position: Int): NetworkStatus? = when (position) {
            0 -> codeAll
            1 -> code200
            2 -> code300
            3 -> code400
            4 -> code500
            5 -> codeNot200
            else -> null
        }
    }
}
