/*
 * Default pair of string and icon resources shown when an opt-in fails.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino

import norbevel.novi.sportsbook.R

data class OptInErrorState(val textAndIcon: Pair<Int, Int> = Pair(R.string.opt_in_failure, R.drawable.warning_message))
