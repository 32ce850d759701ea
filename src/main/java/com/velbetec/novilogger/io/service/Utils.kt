/*
 * Holds one random UUID, created once when the companion loads.
 */
package com.velbetec.novilogger.io.service

import java.util.UUID

class Utils {
    companion object {
        val uuid: UUID = UUID.randomUUID()
    }


}
