/*
 * Bottom sheet built on BaseBottomSheet that displays closed-bet models passed in through the
 * fragment arguments. newInstance packs the parcelable list into the arguments bundle, and
 * getBaseBottomSheetAdapterBinder supplies an adapter built from ClosedBetsBottomSheetBinder.
 * onViewCreated then reads the list back and submits it.
 */
package norbevel.novi.sportsbook.fragments.userbets

import android.os.Bundle
import android.view.View
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.base.BaseBottomSheet
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.bottomsheet.ClosedBetsBottomSheetBinder
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.bottomsheet.ClosedBetsBottomSheetBinderModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

class ClosedBetsBottomSheet : BaseBottomSheet() {

    override fun getBaseBottomSheetAdapterBinder(): AdapterBinder {
        return this.getAdapterBinder(ClosedBetsBottomSheetBinder())
    }

    companion object {

        private const val MODELS_ARG = "MODELS_ARG"

        fun newInstance(models: ArrayList<ClosedBetsBottomSheetBinderModel>): ClosedBetsBottomSheet {
            val args = Bundle().apply { putParcelableArrayList(MODELS_ARG, models) }
            return ClosedBetsBottomSheet().apply { arguments = args }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing list submit an empty list rather than null. Because
        // arguments survive fragment recreation, the list is resubmitted each time the view is
        // created.
        submitList(arguments?.getParcelableArrayList<ClosedBetsBottomSheetBinderModel>(MODELS_ARG).orEmpty())
    }
}
