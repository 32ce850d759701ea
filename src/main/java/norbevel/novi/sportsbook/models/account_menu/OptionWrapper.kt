/*
 * Pairs a nullable Option with a nullable selection flag.
 */
package norbevel.novi.sportsbook.models.account_menu

import novi.norbevel.library.account.models.Option

data class OptionWrapper(val option: Option?, val isSelected: Boolean?)
