/*
 * Wraps a single Language value with no default, so callers must supply it.
 */
package novi.norbevel.library.account.models

data class Fields (
    val language: Language,
)
