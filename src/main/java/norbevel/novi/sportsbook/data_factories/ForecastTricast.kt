package norbevel.novi.sportsbook.data_factories

/**
 * Which multi-horse bet the horse event screen is building: forecast (two positions), tricast
 * (three positions) or neither.
 */
enum class ForecastTricast {
    FORECAST,
    TRICAST,
    OTHER
}
