/*
 * Filename filter accepting only names that begin with the tmp_ prefix.
 */
package ixrerex.core

import java.io.File
import java.io.FilenameFilter

internal class TmpFileFilter : FilenameFilter {
    override fun accept(dir: File, name: String) : Boolean {
        return name.startsWith("tmp_")
    }
}
