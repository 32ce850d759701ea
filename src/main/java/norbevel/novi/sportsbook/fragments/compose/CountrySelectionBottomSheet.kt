/*
 * Shows a bottom-sheet dialog that lists country and document-detail rows from its view model,
 * lets the user edit and confirm them, and closes itself after a successful reply. It also acts as
 * a job: showAsJob stores the activity's fragment manager in a shared static, and jobStart later
 * uses that manager to add this sheet, so showAsJob must run first. Row binders forward edits to
 * the view model through lambda fields. Observers registered in onResume render list state, server
 * replies and button state, and onPause stops them. Dismissal reports completion through
 * jobFinished.
 */
package norbevel.novi.sportsbook.fragments.compose

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.RecyclerCountriesItemViewBinding
import norbevel.novi.sportsbook.ui.binders.homeScreen.CountrySelectionCountryBinder
import norbevel.novi.sportsbook.ui.binders.homeScreen.CountrySelectionInfoBinder
import norbevel.novi.sportsbook.ui.binders.homeScreen.DateEditTextFieldBinder
import norbevel.novi.sportsbook.ui.binders.homeScreen.TextFieldBinder
import norbevel.novi.sportsbook.ui.binders.userbets.LoadingBetBinder
import norbevel.novi.sportsbook.ui.viewmodels.CountrySelectionBottomSheetViewModel
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.popIfExists
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.toggleView
import norbevel.novi.sportsbook.utils.jobScheduler.JobStateEnum
import norbevel.novi.sportsbook.utils.jobScheduler.VelbetecJob
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.jvm.JvmStatic
import novi.norbevel.library.account.models.RegexValidation
import novi.norbevel.library.account.models.RegisterOptionModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CountrySelectionBottomSheet : BottomSheetDialogFragment(), VelbetecJob {
    private val viewModel: CountrySelectionBottomSheetViewModel by viewModel()
    private val userViewModel: UserViewModel by sharedViewModel()
    private var binding: RecyclerCountriesItemViewBinding? = null
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Backing storage for jobStateCallBackInst, which jobStart fills with the caller's callback.
     */
    private var jobStateCallBackLocal: ((Pair<JobStateEnum, VelbetecJob>) -> Unit)? = null

    /**
     * The handlers are kept as fields so that getBaseBottomSheetAdapterBinder hands the same
     * instances to the row binders, and each one only forwards its event to the view model.
     */
    private val countrySelectionChange: (String) -> Unit = { countryCode: String ->
        viewModel.selectCountry(countryCode) }

    /**
     * validateDocExpirationDate() returns a function, which is fetched and invoked with the triple
     * on every event.
     */
    private val expirationDateValidation: (Triple<String, Boolean, String>) -> Unit = { txt ->
        viewModel.validateDocExpirationDate().invoke(txt)
    }

    private val registrationItemUpdate: (Triple<String, String, List<RegexValidation>>) -> Unit = { txt ->
        viewModel.documentItemUpdate().invoke(txt)
    }

    private val sysnameOptionModelSelected: (Pair<String, RegisterOptionModel>) -> Unit = { txt ->
        viewModel.optionModelSelected().invoke(txt)
    }

    /**
     * Undoes a drag once the list is scrolled away from its top by forcing the sheet back to
     * expanded, so a scroll gesture cannot pull the sheet down.
     */
    private val bottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // A zero offset means the list is at its top, so the state change is left alone; after
            // binding is cleared the null result is not equal to 0, so the check falls through.
            if (binding?.relatedMatchRecycler?.computeVerticalScrollOffset() ==0){
                return
            }
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The show listener is set here because the dialog already exists when onCreateView runs
        // but is not shown yet. It opens the sheet fully expanded with dragging turned off.
        dialog?.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { bs ->
                bottomSheetBehavior = BottomSheetBehavior.from(bs)
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior?.isDraggable = false

                bottomSheetBehavior?.addBottomSheetCallback(bottomSheetBehaviorCallback)
            }
        }

        // The binding is nullable because onDestroy clears it, and every later access goes through
        // ?.
        binding = RecyclerCountriesItemViewBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The confirm button is disabled and its listeners wired before the adapter is attached.
        // fetchData runs last, so the results reach an adapter that is already in place.
        initLayout()
        initRecyclerView()
        viewModel.fetchData()
    }

    override fun onResume() {
        super.onResume()
        // These observers are registered on every resume and paired with stopObservation in
        // onPause.
        viewModel.observe(viewLifecycleOwner) {
            render(it)
        }

        viewModel.observeUserResponse(viewLifecycleOwner) {
            // first = true means success and closes the sheet; otherwise second, or the generic
            // error text when it is null, is shown. Either way the button leaves its loading
            // state.
            if (it.first) safeDismiss(this)
            else showServerInternalError(it.second ?: getString(R.string.error_generic))

            buttonLoading(false)
        }

        viewModel.observeButtonState(viewLifecycleOwner) {
            // buttonLoading(false) re-enables the button, so buttonEnabled must come after it to
            // apply the real state.
            buttonLoading(false)
            buttonEnabled(it)
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopObservation(viewLifecycleOwner)
    }

    override fun onDestroy() {
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetBehaviorCallback)
        binding = null
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called after super.onDismiss so the job callback learns the sheet is gone whichever path
        // closed it.
        jobFinished()
    }

    override var jobStateCallBackInst: ((Pair<JobStateEnum, VelbetecJob>) -> Unit)?
        get() = jobStateCallBackLocal
        set(value) {jobStateCallBackLocal = value}

    override fun jobStart(jobStateCallBack: (Pair<JobStateEnum, VelbetecJob>) -> Unit) {
        super.jobStart(jobStateCallBack)
        jobStateCallBackInst = jobStateCallBack
        // Because the sheet cannot be cancelled, back and outside taps do nothing; only the
        // dismiss button (after logout) or a successful confirm closes it.
        isCancelable = false
        // If showAsJob was never called, fm is null and nothing is added or shown.
        fm?.popIfExists(CountrySelectionBottomSheet::class.java.simpleName)
        fm?.beginTransaction()?.let {
            it.add(this, CountrySelectionBottomSheet::class.java.simpleName)
            // The add is committed at once, even after the host has saved its state.
            it.commitNowAllowingStateLoss()
        }
    }

    override fun getTheme() = R.style.CustomTransparentBottomSheetDialogThemeBinders

    override val pid = 1047

    override val priority = 1750

    private fun initRecyclerView() {
        val listAdapter = getBaseBottomSheetAdapterBinder()

        binding?.relatedMatchRecycler?.adapter = listAdapter

        // Scrolling down by more than SCROLL_THRESHOLD pixels in one event hides the keyboard: dy
        // 12 hides it, while dy 8 or an upward scroll does not. When the view has no window token,
        // the method returns before clearing focus.
        binding?.relatedMatchRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Hide the keyboard once the list is scrolled down
                if (dy > SCROLL_THRESHOLD) {
                    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let { imm ->
                        if (imm.isAcceptingText) {
                            view?.windowToken?.let {
                                imm.hideSoftInputFromWindow(it, 0)
                            } ?: return@onScrolled
                            view?.clearFocus()
                        }
                    }
                }
            }
        })
    }

    private fun initClickListeners() {
        // The user is logged out first, and the sheet is dismissed only in the logout completion
        // callback.
        binding?.dismiss?.setSafeOnClickListener {
            userViewModel.logout {
                safeDismiss(this)
            }
        }

        binding?.confirmButton?.setOnClickListener {
            // The loading state stays until observeUserResponse or observeButtonState resets it.
            buttonLoading(true)
            viewModel.confirmDetails()
        }
    }

    private fun initLayout() {
        buttonEnabled(false)
        initClickListeners()
    }

    private fun buttonLoading(isLoading: Boolean){
        binding?.loadingBar.toggleView(isLoading)
        binding?.confirmButton?.let {
            it.isEnabled = !isLoading
            // The label is emptied while loading so that only the loading bar shows, and the
            // disabled state blocks repeat taps.
            it.text = if(isLoading) "" else getString(R.string.welcomebonus_confirmation_confirm)
        }
    }

    private fun buttonEnabled(isEnabled: Boolean){
        binding?.confirmButton?.let {
            it.isEnabled = isEnabled
            // A disabled button is drawn at half opacity; buttonLoading changes only the enabled
            // flag, not the alpha.
            it.alpha = if (isEnabled) 1.0f else 0.5f
        }
    }

    private fun showServerInternalError(errorMessage: String) {
        // Nothing in this class hides the error view again once it is shown.
        binding?.errorView?.visibility = View.VISIBLE
        binding?.errorText?.text = errorMessage
    }

    /**
     * The binders are created once, and each one receives the handler fields it reports edits
     * through.
     */
    private fun getBaseBottomSheetAdapterBinder() = getAdapterBinder(
        LoadingBetBinder(),
        CountrySelectionInfoBinder(
            registrationItemUpdate,
            sysnameOptionModelSelected
        ),
        CountrySelectionCountryBinder(countrySelectionChange),
        TextFieldBinder(),
        DateEditTextFieldBinder(expirationDateValidation)
    )

    /**
     * Only Loaded changes the view: it casts the result to a list, submits it to the adapter and
     * hides the sheet's loading bar. Loading and all other states leave the view unchanged.
     */
    private fun render(viewState: ViewState) = when (viewState) {
        is ViewState.Loading<*> -> {
        }
        is ViewState.Loaded<*> -> {
            (viewState.result as? List<*>).let {
                (binding?.relatedMatchRecycler?.adapter as? AdapterBinder)?.submitList(it)
            }
            binding?.bottomSheetLoadingBar.toggleView(false)
        }
        else -> {}
    }

    companion object {
        const val SCROLL_THRESHOLD = 10
        /**
         * This static is shared by every instance and outlives any single sheet; showAsJob writes
         * it, and jobStart and getFm read it.
         */
        private var fm: FragmentManager? = null
        fun getFm() = fm
        /**
         * Returns a new sheet without showing it and records the activity's fragment manager;
         * jobStart performs the actual add.
         */
        @JvmStatic
        fun showAsJob(activity: FragmentActivity) = CountrySelectionBottomSheet().also {
            fm = activity.supportFragmentManager
        }
    }
}

