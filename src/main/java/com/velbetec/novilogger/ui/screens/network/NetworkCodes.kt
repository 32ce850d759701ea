/*
 * Holds a single success entry carrying the HTTP status code 200.
 */
package com.velbetec.novilogger.ui.screens.network

enum class NetworkCodes(val code: Int) {
    success(200)
}
