/*
 * Mutable holder of the option chosen for each of the deposit, time, loss and turnover limits; any
 * of them may be null.
 */
package norbevel.novi.sportsbook.fragments.registration.models

import novi.norbevel.library.account.models.limits.Options

data class SelectedLimitValueModel(
    @JvmField var depositSelected: Options?,
    @JvmField var timeSelected: Options?,
    @JvmField var lossSelected: Options?,
    @JvmField var turnOverSelected: Options?
)
