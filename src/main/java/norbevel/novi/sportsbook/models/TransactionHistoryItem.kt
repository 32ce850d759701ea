/*
 * Turns a transaction history response into a list row. Nullable response fields get defaults of
 * 0, 0.0 or empty text, the date becomes display text, and the action type becomes a string
 * resource. compareContent then matches rows by action type, description and amount.
 */
package norbevel.novi.sportsbook.models

import androidx.annotation.StringRes
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import norbevel.novi.sportsbook.utils.extensions.smartCastTime
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.TransactionHistoryItemResponse

/**
 * The row id is the response id cast to Int, or 0 when the id is missing; transactionCode keeps
 * the Long value.
 */
class TransactionHistoryItem(data: TransactionHistoryItemResponse):LocalModel(data.id?.toInt() ?: 0, Type.TRANSACTION_HISTORY_ITEM){

    /**
     * Null when placementDate is missing; otherwise formatted by smartCastTime with two source
     * formats, a target format and the current account locale.
     */
    val dateString = data.placementDate?.smartCastTime(arrayOf(DateFormatType.responseLong, DateFormatType.longDateAndShortTime),DateFormatType.longDateAndShortTimeSlashAmPm, NoviAccountStorage.shared.currentLocale, true)

    val description:String = data.description ?: ""

    val amount:Double = data.amount ?: 0.0

    val transactionCode:Long = data.id  ?: 0

    @StringRes
    val walletActionTypeResId: Int = when(data.userWalletActionType){
        "DEPOSIT" -> R.string.DEPOSIT
        "WITHDRAW" -> R.string.WITHDRAW
        "BONUS" -> R.string.BONUS
        "FUNDSADJUST" -> R.string.FUNDSADJUST
        "CASINOBONUS" -> R.string.CASINOBONUS
        "VOIDCASINOBONUS" -> R.string.VOIDCASINOBONUS
        "VOIDWITHDRAW" -> R.string.VOIDWITHDRAW
        "VOIDDEPOSIT" -> R.string.VOIDDEPOSIT
        "VOIDBONUS" -> R.string.VOIDBONUS
        "VOIDFIRSTDEPOSITBONUS" -> R.string.VOIDFIRSTDEPOSITBONUS
        "BALANCETRANSFER" -> R.string.BALANCETRANSFER
        "FIRSTDEPOSITBONUS" -> R.string.FIRSTDEPOSITBONUS
        "SECONDDEPOSITBONUS" -> R.string.SECONDDEPOSITBONUS
        "THIRDDEPOSITBONUS" -> R.string.THIRDDEPOSITBONUS
        "FEESREFUNDBONUS" -> R.string.FEESREFUNDBONUS
        "CASINOTAXATION" -> R.string.CASINOTAXATION
        "CASINOTAXATIONROLLBACK" -> R.string.CASINOTAXATIONROLLBACK
        "CASINOTAXATIONBONUS" -> R.string.CASINOTAXATIONBONUS
        "CASINOTAXATIONBONUSROLLBACK" -> R.string.CASINOTAXATIONBONUSROLLBACK
        "TRANSFERIN" -> R.string.TRANSFERIN
        "TRANSFEROUT" -> R.string.TRANSFEROUT 
        "VOIDED" -> R.string.VOIDED
        else -> 0
    }

    fun getCompleteDate():String{
        return dateString ?: ""
    }

    fun getFormattedAmount():String{
        return amount.currencyFormatted()
    }

    /**
     * Date and transaction code are not compared, so two rows that differ only in those count as
     * equal content.
     */
    override fun compareContent(other: Any?): Boolean {
        return if(other is TransactionHistoryItem){
            walletActionTypeResId == other.walletActionTypeResId &&
            description == other.description &&
            amount == other.amount
        }else{
            false
        }
    }

}
