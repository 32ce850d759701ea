package novi.norbevel.library.account.models

/*
{
 	"items": [{..}, {..}, ...]
    "startIndex": 0,
  	"count": 0,
  	"totalAmount": 0,
  	"durationSearchExceeded": false,
}
*/

data class TransactionHistoryResponse(
    val items: List<TransactionHistoryItemResponse>? = emptyList(),
    val startIndex: Int? = 0,
    val count: Int? = 0,
    val totalAmount: Double? = 0.0,
    val durationSearchExceeded: Boolean,
)
