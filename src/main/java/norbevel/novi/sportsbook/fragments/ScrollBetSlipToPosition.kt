/*
 * Smoothly scrolls the bet slip list to a position, but only when the fragment's binding and
 * RecyclerView exist.
 */
package norbevel.novi.sportsbook.fragments

fun scrollBetSlipToPosition(position: Int?, betSlipFragment: BetSlipFragment) {
    // Null or negative positions, such as -1, do nothing.
    if (position != null && position >= 0) {
        betSlipFragment.binding?.let { binding ->
            val betSlipContainerRecyclerView = binding.recyclerViewBetSlip;
            betSlipContainerRecyclerView?.let { rv ->
                rv.smoothScrollToPosition(position);
            }
        }
    }
}
