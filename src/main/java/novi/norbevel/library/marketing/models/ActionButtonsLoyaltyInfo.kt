/*
 * Wraps an optional native action for a loyalty offer's buttons.
 */
package novi.norbevel.library.marketing.models

data class ActionButtonsLoyaltyInfo(@JvmField val native: ActionButtonsNativeInfo?)
