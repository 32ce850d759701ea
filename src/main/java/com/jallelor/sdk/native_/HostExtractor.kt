package com.jallelor.sdk.native_

object HostExtractor {

    @JvmStatic
    fun parseHost(args: Array<Any>, op1: Int, op2: Int, caller: Int): Any? {
        val originalMsg = args[0]

        val str = originalMsg as String
        val urlPrefix = "https://"
        // Both replacements remove every occurrence, not just a leading one; any other scheme
        // stays in the text.
        val removedHttps = str.replace(urlPrefix, "")
        val cleanedUrl = removedHttps.replace("wss://", "")
        val parts = cleanedUrl.split("/") // the host is the part before the first '/'
        return parts[0]
    }

    @JvmStatic
    fun extractHost(msg: String): String {
        val result = parseHost(arrayOf<Any>(msg), 1902837584, -1902837584, System.currentTimeMillis().toInt())
        return result as String
    }

}
