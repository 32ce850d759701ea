/*
 * Function object that turns a File into its absolute path string.
 */
package ixrerex.core

import java.io.File

object AbsolutePathMapper : (File) -> String {
    override fun invoke(it: File): String = it.absolutePath
}
