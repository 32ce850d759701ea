/*
 * Turns a Float into currency text through up to three formatters, using the first non-null
 * result.
 */
package norbevel.novi.sportsbook.utils.extensions

import novi.norbevel.library.account.NoviAccountStorage

fun Float.currencyFormatted(): String {
    return NoviAccountStorage.shared.currencyConfig?.getCurrencyFormattedNumberOrNull(this,) ?:
    NoviAccountStorage.shared.userSession?.currency?.format(this) ?:
    this.toString()
}
