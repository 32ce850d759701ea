/*
 * Lists the casino layout templates, each paired with a fixed string held in type.
 */
package norbevel.novi.sportsbook.data_factories.casino

/**
 * Nine strings carry a v2_ prefix; DOUBLE_EXTRA, DOUBLE_HIGH, TopLayout, PROVIDER_OF_THE_WEEK and
 * ONE_ROW_BINGO do not.
 */
enum class CasinoTemplate(val type: String) {
    ΟΝΕ_ROW_SMALL("v2_onerow_small"),
    ΟΝΕ_ROW_MEDIUM("v2_onerow_medium"),
    ΟΝΕ_ROW_FIRST_LARGE("v2_onerow_first_large"),
    TWO_ROW_SMALL("v2_tworow_small"),
    DOUBLE_EXTRA("double_extra"),
    DOUBLE_HIGH("double_high"),
    THEME("v2_theme"),
    HOTRIGHTNOW("v2_hot_right_now"),
    TRENDING("v2_trending_now"),
    TopLayout("top_layout"),
    TWO_ROW_MID("v2_tworow_medium"),
    PROVIDER_OF_THE_WEEK("provider_of_the_week"),
    ONE_ROW_LARGE("v2_onerow_large"),
    ONE_ROW_BINGO("bingo_live_category")
}
