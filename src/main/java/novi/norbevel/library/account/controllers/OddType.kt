/*
 * Holds an odds format, which may be null, plus a fallback flag.
 */
package novi.norbevel.library.account.controllers

data class OddType(@JvmField var oddTypeEnum: OddTypesEnum?, @JvmField var isFallback: Boolean)
