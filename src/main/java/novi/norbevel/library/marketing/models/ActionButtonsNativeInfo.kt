/*
 * Pairs a nullable action name with its link, both exposed to Java as fields.
 */
package novi.norbevel.library.marketing.models

data class ActionButtonsNativeInfo(@JvmField val actionName: String?, @JvmField val actionLink: String?)
