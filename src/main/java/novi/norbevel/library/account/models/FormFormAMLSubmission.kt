/*
 * Holds one submission entry: a required key and a possibly null value.
 */
package novi.norbevel.library.account.models

data class FormFormAMLSubmission(
    @JvmField val key: String,
    @JvmField val value: String?
)
