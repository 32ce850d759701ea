/*
 * A list row with a preformatted total and the fixed id -1; two rows match on content only when
 * their total strings are equal.
 */
package norbevel.novi.sportsbook.models

class TransactionHistoryTotal(totalAmount:String):LocalModel(-1, Type.TRANSACTION_HISTORY_TOTAL){

    val totalAmount = totalAmount

    override fun compareContent(other: Any?): Boolean {
        return if(other is TransactionHistoryTotal){
            totalAmount == other.totalAmount
        }else{
            false
        }
    }

}
