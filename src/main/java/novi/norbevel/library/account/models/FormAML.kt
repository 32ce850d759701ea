/*
 * Groups a nullable form type sysname with its list of key/value submissions.
 */
package novi.norbevel.library.account.models

data class FormAML(
    @JvmField val formTypeSysname: String?,
    @JvmField val formSubmissions: List<FormFormAMLSubmission>
)
