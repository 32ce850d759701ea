/*
 * Process-wide holder of connection settings, reached through the single companion instance.
 * NoviRequest reads it, so the values must be assigned first.
 */
package com.velbetec.novilogger.io.service

class LoggerConnectionManagerStorage {
    companion object {
        val shared = LoggerConnectionManagerStorage()
    }

    /**
     * Reading any lateinit property here before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var version: String
    lateinit var baseUrl: String
    lateinit var usrGrp: String
    lateinit var timeZ: String
    lateinit var acceptHost: String
    lateinit var lang: String
    var oddsR: Int? = null
    var token: String? = null
}
