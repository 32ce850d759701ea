/*
 * Gives each log reason a fixed integer id from 0 to 2.
 */
package com.velbetec.novilogger.ui.screens.network

enum class LogReason(val id: Int) {
    NormalOperation(0),
    Perfomance(1),
    Network(2)
}
