/*
 * Single-method contract for switching a camera's torch on or off.
 */
package ixrerex.camerax

import java.util.concurrent.Executor

/** Switches the torch of a camera; the result is read back on [Executor]. */
interface TorchControl {
    fun enableTorch(enable: Boolean, executor: Executor)
}
