/*
 * Wraps a scan part as a no-argument function that releases it when called.
 */
package ixrerex.jallelor

internal class ReleaseCallback(private val owner: JalleLorScanPart) : () -> Unit {
    override fun invoke() {
        owner.release()
    }
}
