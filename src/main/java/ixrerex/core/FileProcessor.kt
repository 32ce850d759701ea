/*
 * One-method contract for registering an UploadCallback on the processor.
 */
package ixrerex.core

/** Turns stored files into the parts of an upload. */
interface FileProcessor {
    fun setCallback(callback: UploadCallback)
}
