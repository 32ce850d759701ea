/*
 * Percent-encodes double quotes, CR and LF in filenames, leaving other characters unchanged.
 */
package com.github.kittinunf.fuel.core

private fun escapeFilename(filename: String): String {
    return filename.replace("\"", "%22").replace("\r", "%0D").replace("\n", "%0A")
}
