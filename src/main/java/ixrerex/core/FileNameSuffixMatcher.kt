/*
 * Predicate that tests whether a zip entry name ends with the last path segment of
 * fileSource.file.
 */
package ixrerex.core

internal class FileNameSuffixMatcher(private val fileSource: FileInfo) : (String) -> Boolean {
    override fun invoke(zipEntryName: String): Boolean {
        return zipEntryName.endsWith(fileSource.file.substringAfterLast("/"))
    }
}
