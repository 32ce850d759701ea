package novi.norbevel.library.account.models

/**
 * One sub-rule of a field validation: a key such as "length", "uppercase" or "number" and the
 * pattern the value must match.
 */
data class MultipleValidations(
    @JvmField val key: String = "",
    @JvmField val value: String = ""
)
