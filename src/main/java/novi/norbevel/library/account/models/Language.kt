/*
 * Describes a language by a nullable name and its list of options.
 */
package novi.norbevel.library.account.models

/**
 * options is non-null but may be empty; there are no defaults, so both values must be passed.
 */
data class Language(
    val name: String?,
    val options: List<Option>
)
