/*
 * The property is looked up on every call, so one set later still takes effect. The defaults end
 * with a slash, so callers can append paths directly.
 */
package ixrerex.core

/**
 * Base addresses of the SDK's data centres. A system property "ixrerex.datacenter.<eu|us|sg>"
 * overrides one (a test or a staging build points it elsewhere).
 */
object DataCenterUrls {
    fun euUrl(): String = url("eu")
    fun usUrl(): String = url("us")
    fun sgUrl(): String = url("sg")

    private fun url(dataCenter: String): String =
        System.getProperty("ixrerex.datacenter.$dataCenter") ?: "https://api.$dataCenter.ixrerex.example/"
}
