package norbevel.novi.sportsbook.data_factories

/**
 * Unknown also covers responses in a wrong format.
 */
enum class ResponseState {
    Success,
    Failed,
    NotFoundOrPending,
    NotAllowed,
    Unknown// unknown error or any wrong format etc.
}
