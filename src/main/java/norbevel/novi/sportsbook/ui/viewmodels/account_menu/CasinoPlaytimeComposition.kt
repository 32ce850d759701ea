package norbevel.novi.sportsbook.ui.viewmodels.account_menu

// Applies inner first, then passes its result to outer.
class CasinoPlaytimeComposition<A, B, C>(private val outer: (B) -> C,private val inner : (A) -> B) : (A) -> C by  {outer(inner(it))}
