/*
 * Carries an error as an optional numeric code and an optional message.
 */
package com.velbetec.novilogger.io.service

data class NoviError(val code: Int?, val message: String?)
