/*
 * Base for bottom-sheet dialogs that share one list layout: the view is inflated in onCreateView,
 * the list gets the subclass's adapter in onViewCreated, and items arrive later through
 * submitList. The binding exists only between onCreateView and onDestroyView, so calls outside
 * that span act on null and do nothing.
 */
package norbevel.novi.sportsbook.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.FragmentUserBetsBottomSheetBinding
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.setMargins
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheet : BottomSheetDialogFragment() {

    var binding: FragmentUserBetsBottomSheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUserBetsBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogThemeBinders
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    /**
     * Called on every view creation; the binder it returns becomes the list adapter that
     * submitList later casts back to reach.
     */
    abstract fun getBaseBottomSheetAdapterBinder(): AdapterBinder

    // call this submit paths if uses default list binder
    fun submitList(items: List<Any>) {
        (binding?.bottomSheetList?.adapter as? AdapterBinder)?.submitList(items)
    }

    /**
     * Evaluates to null once the view is destroyed, otherwise to the result of setMargins.
     */
    protected fun removeTopPaddingFromRecycler() =
        binding?.bottomSheetList?.run {
            setMargins(top = 0.0f)
        }

    private fun initRecyclerView() {
        binding?.bottomSheetList?.adapter = getBaseBottomSheetAdapterBinder()
        binding?.bottomSheetList?.disableChangeAnimation()
    }
}
