/*
 * Names document states and converts them to and from integer codes.
 */
package novi.norbevel.library.account.models

enum class DocumentStatus {
    UNKNOWN,
    OK,
    NotOK,
    PENDING,
    REQUIRED,
    NEARLY_EXPIRED;

    companion object {
        /**
         * Codes 0–4 and 6 map to states; null, 5 and any other code give UNKNOWN.
         */
        fun getStatus(id: Int?): DocumentStatus {
            return when (id) {
                0 -> UNKNOWN
                1 -> OK
                2 -> NotOK
                3 -> PENDING
                4 -> REQUIRED
                6 -> NEARLY_EXPIRED
                else -> UNKNOWN
            }
        }

        /**
         * Null and any status without a case here, such as NEARLY_EXPIRED, give 0.
         */
        fun setStatus(status: DocumentStatus?): Int {
            return when (status) {
                UNKNOWN -> 0
                OK -> 1
                NotOK -> 2
                PENDING -> 3
                REQUIRED -> 4
                else -> 0
            }
        }
    }
}
