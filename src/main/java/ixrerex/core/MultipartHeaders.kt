/*
 * Builds the three header lines for one multipart/form-data part: the disposition with the quoted
 * field name, the content type and the length.
 */
package ixrerex.core

abstract class MultipartHeaders {
    companion object {
        /**
         * Example: ("file", "image/jpeg", 10) gives name="file", Content-Type: image/jpeg and
         * Content-Length: 10.
         */
        fun buildPartHeaders(name: String, contentType: String, length: Int): Array<String> =
            arrayOf(
                "Content-Disposition: form-data; name=\"${name}\"",
                "Content-Type: $contentType",
                "Content-Length: $length"
            )
    }
}
