package novi.norbevel.library.account.models

/**
 * Each constant carries the path segment used for a multiple-request Ixrerex verification call.
 */
enum class MultipleRequestIxrerexVerificationPath(val path: String) {
    ID("id"),
    DOC("document"),
    CARD("card"),
    DOCS("documents")
}
