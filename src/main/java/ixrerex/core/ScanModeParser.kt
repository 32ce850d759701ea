/*
 * Usable wherever a (String) -> ScanMode function is wanted; matching is by valueOf.
 */
package ixrerex.core

import com.ixrerex.core.data.ScanMode

/** Parses an extraction name; an unknown name throws. */
object ScanModeParser : (String) -> ScanMode {
    override fun invoke(name: String): ScanMode = ScanMode.valueOf(name)
}
