/*
 * Shows an open bet, a closed bet or a bet slip in a bottom sheet as a read-only list and lets the
 * user share it as a PNG with a link, share only the link, or save the image to a chosen document.
 * newInstance writes the bet id, kind and slip id into the arguments. onViewCreated builds the
 * adapter, then loadData asks the view models for the rows, the issued text and the share link.
 * Sharing and saving run chains of small lambdas that hide the list, screenshot it, show the
 * bitmap in its place, draw the capture layout into a file and then restore the list. shareUrl and
 * shouldShowEmptyLine on ShareBetViewModel carry state from loading into those chains.
 */
package norbevel.novi.sportsbook.fragments

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BottomSheetShareBetsBinding
import norbevel.novi.sportsbook.models.live_page.openbets.OpenBetsAccumulatorViewModel
import norbevel.novi.sportsbook.models.userbets.BetShare
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetsCell
import norbevel.novi.sportsbook.ui.adapters.binders.setTintColor
import norbevel.novi.sportsbook.ui.binders.static_.StaticBetSlipAccumulatorBinder
import norbevel.novi.sportsbook.ui.binders.static_.StaticBetSlipBetBuilderTeamCaptionModel
import norbevel.novi.sportsbook.ui.binders.static_.StaticBetSlipBetsDefinitionBinder
import norbevel.novi.sportsbook.ui.binders.static_.StaticBetslipBetBuilderAccumulatorBinder
import norbevel.novi.sportsbook.ui.binders.static_.StaticBetslipBetBuilderBetDefiBinder
import norbevel.novi.sportsbook.ui.binders.static_.StaticClosedBetBuilderItemBinder
import norbevel.novi.sportsbook.ui.binders.static_.StaticClosedBetDefinitionSingleBinder
import norbevel.novi.sportsbook.ui.binders.static_.StaticClosedBetHeaderBinder
import norbevel.novi.sportsbook.ui.binders.static_.StaticClosedBetsDefinitionAccBinder
import norbevel.novi.sportsbook.ui.binders.static_.StaticEventOpenBetsAccumulatorBinder
import norbevel.novi.sportsbook.ui.binders.static_.StaticOpenBetsBetBuilderBinder
import norbevel.novi.sportsbook.ui.binders.static_.StaticOpenBetsBetBuilderHeaderBinder
import norbevel.novi.sportsbook.ui.binders.static_.StaticOpenBetsCashoutBinder
import norbevel.novi.sportsbook.ui.binders.static_.StaticOpenBetsDefinitionBinder
import norbevel.novi.sportsbook.ui.viewmodels.BetSlipActionsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.BetSlipViewModel
import norbevel.novi.sportsbook.ui.viewmodels.userbets.ClosedBetsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.userbets.OpenBetsViewModel
import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.getImageFileAndUri
import norbevel.novi.sportsbook.utils.extensions.getScreenshotFromRecyclerView
import norbevel.novi.sportsbook.utils.extensions.putEnum
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velbetec.novilogger.utils.ImageHelper
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.lang.ref.WeakReference

class ShareBetsBottomSheetFragment :
    BottomSheetDialogFragment() {

    /**
     * View binding, null before onCreateView and after onDestroyView; every access goes through
     * binding?, so calls made outside that window do nothing.
     */
    private var binding: BottomSheetShareBetsBinding? = null
    /**
     * Height of captureLayout saved by performHeightChange before it is stretched to the bitmap;
     * forceVisibilityVisible puts it back. It is never cleared, so once saved it is reused by
     * every later restore.
     */
    private var containerHeight: Int? = null
    /**
     * Set in the dialog's show listener from the sheet view; stays null if that view is not found,
     * and then no callback is attached.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Set by newInstance and kept only in memory, not in the arguments; read only by the bet slip
     * branch of loadData and cleared in onDestroy.
     */
    var betSlipViewModel: BetSlipViewModel? = null
    /**
     * Closed bet last found by loadData; kept when a reload finds none, and read by both
     * screenshot paths to choose margins. Stays null for open bets and bet slips.
     */
    private var closeBetToShare: ClosedBetsCell? = null
    /**
     * Built by initAdapter; loadData submits rows to it, so it must exist before the first load.
     */
    private var adapter: AdapterBinder? = null

    /**
     * Activity-scoped Koin view models, shared with the screens that list the bets, supply the bet
     * picked by id or slip id.
     */
    private val viewModelOpenBets: OpenBetsViewModel by sharedViewModel()

    private val viewModelClosed: ClosedBetsViewModel by sharedViewModel()

    private val viewModelBetSlip: BetSlipActionsViewModel by sharedViewModel()

    /**
     * Scoped to this fragment; turns bets into rows, builds the share link and holds
     * showPriceData, shareUrl and shouldShowEmptyLine between loads and shares.
     */
    private val viewModel: ShareBetViewModel by viewModel()

    /**
     * Both hidden and collapsed dismiss the sheet, so it is only ever seen fully expanded.
     */
    private var bottomSheetBehaviorCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(view: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> this@ShareBetsBottomSheetFragment.safeDismiss()
                    BottomSheetBehavior.STATE_COLLAPSED -> this@ShareBetsBottomSheetFragment.safeDismiss()
                }
            }

            override fun onSlide(view: View, slideOffset: Float) {
                // Nothing to do.
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        betSlipViewModel = null
    }

    /**
     * setStyle has to run before the dialog is created, which is why the grey sheet theme is
     * applied here rather than in onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.CustomBottomSheetDialogThemeGrey
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetShareBetsBinding.inflate(layoutInflater, container, false)
        // The sheet view exists only once the dialog is shown, so behaviour and callback are wired
        // here. Expanding first makes the sheet open at full height; after the callback is
        // attached, a later drag to collapsed closes it.
        dialog?.setOnShowListener {

            val dialog = it as BottomSheetDialog?

            val bottomSheetInternal: View? =
                dialog?.findViewById(R.id.design_bottom_sheet)
            if (bottomSheetInternal != null) {
                bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetInternal)
                bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
                bottomSheetBehavior?.addBottomSheetCallback(bottomSheetBehaviorCallback)

            }
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Fills the status label and list for one kind of share. Each branch picks the bet, starts
     * shareBetSlip2 with a listener that stores the returned link, and ends in a call that yields
     * a pair of rows and issued text. Called again whenever the amount switch flips, so status,
     * link and rows are rebuilt each time.
     */
    private fun loadData(
        openBetId: Int?,
        betShare: BetShare?,
        betSlipId: String?
    ) {
        // The when yields the pair from each branch; a null betShare ends the load through the
        // else branch, leaving the views untouched.
        val items = when (betShare) {
            BetShare.OPEN_BET -> {
                binding?.betStatus?.text = getString(R.string.open_bet)
                binding?.betStatus?.setTintColor(R.color.typing_indicator_primary)

                val betToShare = viewModelOpenBets.getBetToShare(openBetId)
                val betSlipData = viewModel.openBetToFetchItem(betToShare)
                val listener : (String) -> Unit = { shareLink: String ->
                    lifecycleScope.launchWhenResumed {
                        viewModel.shareUrl = shareLink
                        viewModel.shouldShowEmptyLine = betToShare
                            ?.betBuilderComboData != null && betToShare
                            ?.betDefinitions?.size != 1
                    }
                }
                viewModel.shareBetSlip2(WeakReference(this), betSlipId, listener)(betSlipData)
                viewModel.getBetToShare(viewModel.showPriceData)(
                    betToShare
                )
            }

            BetShare.CLOSED_BET -> {
                binding?.betStatus?.text = getString(R.string.open_bet)
                binding?.layoutCopy?.visibility = View.GONE

                // A reload that finds no bet keeps the cell from the earlier load, so the list and
                // status still show the last closed bet found.
                val betToShare = viewModelClosed.getBetToShare(openBetId)
                if (betToShare != null) {
                    closeBetToShare = betToShare
                }

                // closedBetStatus returns the text resource, tint and visibility as one triple,
                // applied here over the label set above.
                val (betStatusText, betStatusTintColor, betStatusVisibility) = viewModel.closedBetStatus(
                    closeBetToShare
                )
                binding?.betStatus?.visibility = betStatusVisibility
                binding?.betStatus?.text = getString(betStatusText)
                binding?.betStatus?.setTintColor(betStatusTintColor)

                val betSlipData = viewModel.closedBetToFetchItem( closeBetToShare)
                val listener : (String) -> Unit = { shareLink: String ->
                    viewModel.shareUrl = shareLink
                }
                viewModel.shareBetSlip2(WeakReference(this), betSlipId, listener)(betSlipData)

                viewModel.getClosedBetToShare(viewModel.showPriceData)(
                    closeBetToShare
                )
            }

            BetShare.BETSLIP -> {
                // The amount switch is hidden for bet slips, so this branch is not reloaded
                // through it.
                binding?.hideAmountSwitch?.visibility = View.GONE
                binding?.betStatus?.text = getString(R.string.betslip_share_title)

                val betToShare = viewModelBetSlip.getBetSlipModelForShare(betSlipId)
                val listener : (String) -> Unit = { shareLink: String ->
                    viewModel.shareUrl = shareLink
                    viewModel.shouldShowEmptyLine =
                        if (betToShare?.selectionsShareBetBuilder != null) {
                            // True only when the bet builder list is present but empty and the
                            // plain selections are not exactly one: an empty builder list with 2
                            // selections gives true, with 1 gives false; a missing builder list
                            // always gives false.
                            betToShare.selectionsShareBetBuilder?.isNotEmpty() != true && betToShare.selectionsShare?.size != 1
                        } else {
                            false
                        }
                }
                viewModel.shareBetSlip2(WeakReference(this), betSlipId, listener)(betToShare)

                // Rows come from the BetSlipViewModel passed to newInstance; if none was passed,
                // null is handed on.
                viewModel.betToShareFromBetslip(betSlipViewModel?.getBetToShare())

            }


            else -> return
        }
        binding?.betIssued?.text = items.second
        adapter?.submitList(items.first)
    }

    /**
     * initAdapter runs before the first loadData because every load submits its rows to the
     * adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        // Bundle.getInt gives 0 when the key was not written, so a sheet made with a null
        // openBetId looks up id 0.
        val openBetId = arguments?.getInt(OPEN_BET_ID)
        val betShare = arguments?.let {
            // BET_SHARE must be present. newInstance writes it whenever betShare is non-null, and
            // valueOf throws for a name that matches no constant.
            BetShare.valueOf(it.getString(BET_SHARE) ?: "")
        }
        val betSlipId = arguments?.getString(BETSLIP_ID)

        loadData(openBetId, betShare, betSlipId)

        // Flipping the switch stores the choice and reloads everything, including a fresh share
        // link request.
        binding?.hideAmountSwitch?.setOnCheckedChangeListener { _, showAmount ->
            viewModel.showPriceData = showAmount
            loadData(openBetId, betShare, betSlipId)
        }

        binding?.downloadImg?.setSafeOnClickListener {
            selectExternalStorageFolder()
        }

        binding?.shareImg?.setSafeOnClickListener {
            shareBet()
        }

        binding?.layoutCopy?.setSafeOnClickListener {
            shareOnlyLink()
        }

        // context ?: return leaves onViewCreated early; it is the last step, so only the
        // background colour is skipped.
        dialog?.window?.let {
            it.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        context ?: return,
                        R.color.bg_betslip
                    )
                )
            )
        }
    }



    /**
     * Margins are used only for a closed bet whose header asks for them and that has no bet
     * builder combo data.
     */
    private fun applyMarginsToClosedBetScreenShot() = { cell: ClosedBetsCell ->
        cell.header?.addMarginsToShareScreenshot == true && cell.betBuilderComboData == null
    }

    /**
     * Returns the list itself so the chain continues with it.
     */
    private fun forceVisibilityGone() = { it: RecyclerView ->
        it.visibility = View.GONE
        it
    }

    /**
     * Last step of both chains: restores the saved height when there is one, shows the list again,
     * clears the image and hands on the file. If no height was ever saved, the layout keeps
     * whatever height it has.
     */
    private fun forceVisibilityVisible() = { it: Pair<Uri?, File?>? ->
        if (containerHeight != null) {
            val params = binding?.captureLayout?.layoutParams
            params?.height = containerHeight ?: 0
            binding?.captureLayout?.layoutParams = params
        }
        binding?.recyclerView?.visibility = View.VISIBLE
        binding?.imageViewHolder?.setImageBitmap(null)
        it?.second
    }

    private fun shareBet() {
        // A held closed bet decides the margins; otherwise shouldShowEmptyLine does, and true is
        // used when that is null.
        val applyMarginsToScreenShot =
            closeBetToShare?.let { applyMarginsToClosedBetScreenShot()(it) } ?: viewModel.shouldShowEmptyLine
            ?: true
        // After the first ?.let each step uses plain let and accepts null, so a missing list turns
        // every step into a no-op while forceVisibilityVisible still runs. The list is hidden
        // before capture and the bitmap placed before captureLayout is drawn; the chooser starts
        // before the list is restored.
        binding?.recyclerView
            ?.let(forceVisibilityGone())
            .let(getScreenShot(applyMarginsToScreenShot))
            .let(adjustScaleType())
            .let(setBitmapToImageViewShare())
            .let(captureImage())
            .let(createFile())
            .let(share())
            .let(forceVisibilityVisible())
    }

    /**
     * Sends the link stored by the last load's listener as plain text, with no image.
     */
    private fun shareOnlyLink() {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, viewModel.shareUrl)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.type = "text/plain"
        startActivity(Intent.createChooser(intent, getString(R.string.bet)))
    }

    /**
     * Sends the image uri with the link as its text; a null pair skips the chooser. Returns the
     * pair unchanged for forceVisibilityVisible.
     */
    private fun share() = { it: Pair<Uri, File>? ->
        if (it != null) {
            val (uri, _) = it
            val sharingIntent = Intent()
            sharingIntent.action = Intent.ACTION_SEND
            sharingIntent.putExtra(Intent.EXTRA_STREAM, uri)
            sharingIntent.putExtra(Intent.EXTRA_TEXT, viewModel.shareUrl)
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            sharingIntent.type = "image/png"
            val shareIntent = Intent.createChooser(sharingIntent, getString(R.string.bet))
            // Permission on the uri is granted before the chooser starts, to each app the package
            // manager lists for it.
            resolveInfo(shareIntent, uri)
            startActivity(shareIntent)
        }
        it
    }

    /**
     * Grants read and write on uri to each package returned for the intent; nothing is granted
     * when there is no context.
     */
    private fun resolveInfo(shareIntent: Intent, uri: Uri) {
        val resInfoList = context?.packageManager?.queryIntentActivities(
            shareIntent, PackageManager.MATCH_DEFAULT_ONLY
        )
        resInfoList.orEmpty().forEach {
            val packageName = it.activityInfo.packageName
            context?.grantUriPermission(
                packageName, uri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
    }

    /**
     * Lays the layout out before drawing it: the list was just hidden and the picture set in its
     * place, and no layout pass has sized them yet.
     */
    private fun captureImage() = { it: ConstraintLayout? ->
        it?.let {
            // Width is fixed at the current width; height is exact when the layout params give a
            // positive size, else unbounded so the content sets it. Example: after
            // performHeightChange sets 3000, the layout measures exactly 3000 tall; with
            // WRAP_CONTENT (-2) or MATCH_PARENT (-1) it measures to fit its content.
            it.measure(
                View.MeasureSpec.makeMeasureSpec(it.width, View.MeasureSpec.EXACTLY),
                if (it.layoutParams.height > 0) View.MeasureSpec.makeMeasureSpec(it.layoutParams.height, View.MeasureSpec.EXACTLY)
                else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            // Keeps the current position and applies the measured height before the layout is
            // drawn into a bitmap.
            it.layout(it.left, it.top, it.right, it.top + it.measuredHeight)
            ImageHelper.getBitmap(it, false)
        }
    }

    /**
     * Writes the bitmap through getImageFileAndUri into FOLDER_NAME under IMAGE_NAME and yields
     * the uri and file pair; with no bitmap or no context it yields null.
     */
    private fun createFile() = { it: Bitmap? ->
        it?.let {
            it.getImageFileAndUri(
                context ?: return@let null,
                FOLDER_NAME,
                IMAGE_NAME
            )
        }
    }

    /**
     * applyMarginsToScreenShot is fixed when the step is built, before any step of the chain runs.
     */
    private fun getScreenShot(applyMarginsToScreenShot: Boolean) = { it: RecyclerView? ->
        it?.getScreenshotFromRecyclerView(applyMarginsToScreenShot)
    }


    /**
     * FIT_XY stretches the bitmap to fill the image view; the bitmap itself passes through
     * unchanged.
     */
    private fun adjustScaleType() = { it: Bitmap? ->
        binding?.imageViewHolder?.scaleType = ImageView.ScaleType.FIT_XY
        it
    }

    /**
     * Saves the current height first, then makes captureLayout as tall as the bitmap. With a null
     * bitmap the height is still saved but left unchanged.
     */
    private fun performHeightChange(it: Bitmap?) {
        val params = binding?.captureLayout?.layoutParams
        containerHeight = params?.height
        params?.height = it?.height ?: return
        binding?.captureLayout?.layoutParams = params
        binding?.captureLayout?.requestLayout()
    }

    /**
     * Save-path tail: draws captureLayout, writes the file, restores the list, then copies the
     * file to destinationUri through copyFileToUsersLocation when a file was made.
     */
    private fun performCaptureImage(destinationUri: Uri?) =
        captureImage()
            .curriedChain(createFile())
            .curriedChain(forceVisibilityVisible())
            .curriedChain { file: File? -> file?.let(viewModel.copyFileToUsersLocation(destinationUri)) }


    /**
     * Stretches captureLayout to the bitmap only for lists of 10 or more rows: 12 rows resize it,
     * 9 keep the current height. destinationUri is not read here. Returns captureLayout for
     * captureImage.
     */
    private fun setBitmapToImageViewShare(destinationUri: Uri? = null) = { it: Bitmap? ->
        if ((binding?.recyclerView?.adapter?.itemCount ?: 0) >= 10) {
            performHeightChange(it)
        }

        binding?.imageViewHolder?.setImageBitmap(it)
        binding?.captureLayout
    }

    /**
     * Save path: places the bitmap and then runs the whole capture and copy at once on
     * captureLayout; unlike the share path it never resizes the layout first.
     */
    private fun setBitmapToImageView(destinationUri: Uri? = null) = { it: Bitmap? ->
        binding?.imageViewHolder?.setImageBitmap(it)
        binding?.captureLayout?.let(performCaptureImage(destinationUri))
        binding?.captureLayout
    }

    /**
     * Lets the user pick where the PNG goes, offering SHARE_NAME as the file name; the chosen uri
     * arrives in startActivityToShave.
     */
    private fun selectExternalStorageFolder() {
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/png"
            putExtra(Intent.EXTRA_TITLE, SHARE_NAME)
        }
        startActivityToShave.launch(intent)
    }


    /**
     *  Create a new activity result launcher to start activity
     *  to launch the default save mechanism.
     */
    private val startActivityToShave =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Same margin rule as shareBet. Runs only on RESULT_OK, so a cancelled picker
                // leaves the sheet as it is. The launcher is a property, so it is registered while
                // the fragment is constructed, as registerForActivityResult requires.
                val applyMarginsToScreenShot = closeBetToShare?.let {
                    applyMarginsToClosedBetScreenShot()(it)
                } ?: viewModel.shouldShowEmptyLine ?: true
                // result.data?.data is the document uri the user chose, passed on as the copy
                // target.
                binding?.recyclerView
                    ?.let(forceVisibilityGone())
                    .let(getScreenShot(applyMarginsToScreenShot))
                    .let(adjustScaleType())
                    .let(setBitmapToImageView(result.data?.data))

            }

        }

    /**
     * Registers binders for bet slip, open bet and closed bet rows, so one adapter can show any of
     * the three kinds. Needs binding, so it runs after onCreateView.
     */
    private fun initAdapter() {
        adapter = this.getAdapterBinder(StaticBetslipBetBuilderBetDefiBinder(),
            StaticBetslipBetBuilderAccumulatorBinder(),
            StaticBetSlipBetBuilderTeamCaptionModel(),
            StaticBetSlipAccumulatorBinder(),
            StaticBetSlipBetsDefinitionBinder(),
            StaticOpenBetsDefinitionBinder(),
            StaticOpenBetsCashoutBinder(),
            StaticEventOpenBetsAccumulatorBinder(OpenBetsAccumulatorViewModel()),
            StaticOpenBetsBetBuilderHeaderBinder(),
            StaticOpenBetsBetBuilderBinder(),
            StaticClosedBetHeaderBinder(),
            StaticClosedBetDefinitionSingleBinder(),
            StaticClosedBetsDefinitionAccBinder(),
            StaticClosedBetBuilderItemBinder()
        )
        binding?.recyclerView?.adapter = adapter
    }

    /**
     * The argument keys are read back in onViewCreated under the same names.
     */
    companion object {

        private const val OPEN_BET_ID = "PartialCashOutSheet.MODEL_ARG"
        private const val BET_SHARE = "PartialCashOutSheet.BET_SHARE"
        private const val BETSLIP_ID = "PartialCashOutSheet.BETSLIP_ID"
        private const val IMAGE_NAME = "betslipimage"
        private const val FOLDER_NAME = "betslipShare"
        private const val SHARE_NAME = "MyBet"
        private const val SCALE_TYPE_MAX_ITEMS = 10

        /**
         * Creates the share sheet for the given bet.
         * @param openBetId is Open Bet ID.
         */
        @JvmStatic
        fun newInstance(
            openBetId: Int?,
            betShare: BetShare?,
            betSlipId: String? = null,
            model: BetSlipViewModel? = null
        ): ShareBetsBottomSheetFragment {
            // betSlipViewModel is set on the instance rather than in the bundle, so it is lost if
            // the system recreates the fragment.
            return ShareBetsBottomSheetFragment().apply {
                betSlipViewModel = model
                val bundle = Bundle()
                // OPEN_BET_ID is written only when openBetId is non-null, BET_SHARE and BETSLIP_ID
                // only when betShare is.
                if (openBetId != null) {
                    bundle.putInt(OPEN_BET_ID, openBetId)
                }
                betShare?.let {
                    bundle.putEnum(BET_SHARE, betShare)
                    bundle.putString(BETSLIP_ID, betSlipId)
                }
                arguments = bundle
            }
        }

        private const val REQUEST_CODE_DOWNLOAD = 19998
        /**
         * dismiss looks the sheet up by this tag, so it must be shown under TAG to be found.
         */
        const val TAG = "ShareBetsBottomSheetFragment.TAG"

        /**
         * Dismisses the sheet found under TAG; does nothing when the manager is null or holds no
         * such sheet.
         */
        @JvmStatic
        fun dismiss(fragmentManager: FragmentManager?) {
            (fragmentManager?.findFragmentByTag(TAG) as? ShareBetsBottomSheetFragment)?.safeDismiss()
        }
    }

}
