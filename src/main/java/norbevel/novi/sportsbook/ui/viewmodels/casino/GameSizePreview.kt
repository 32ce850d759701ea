package norbevel.novi.sportsbook.ui.viewmodels.casino

//enum class to handle different preview layouts

enum class GameSizePreview {
    /**
     * Order matters if ordinal values are used to pick view types.
     */
    Single,
    Double,
    Highlight,
    Theme,
    HotRightNow,
    Trending,
    TopLayout,
    Large,
    Bingo,
    BingoOffer

}
