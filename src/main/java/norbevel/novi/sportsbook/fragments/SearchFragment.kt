/*
 * Shows a full-screen search dialog that sends typed or spoken queries to a shared view model and
 * displays the results, an empty page or an error page in a three-page flipper. showSearch adds
 * the fragment under TAG, so dismissSearch and the back-key handler can find it again. initLayout
 * starts the data fetch and wires the adapter, voice input and a debounced query listener. After a
 * delay the header slides in, and the flipper then becomes an expanded bottom sheet; collapsing
 * that sheet dismisses the dialog. Voice results arrive either through the recognizer listener or
 * through onActivityResult, and both paths end in stopListening.
 */
package norbevel.novi.sportsbook.fragments

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ViewFlipper
import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.BaseDialogFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.FragmentSearchBinding
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.ui.adapters.SearchAdapter
import norbevel.novi.sportsbook.ui.viewmodels.SearchViewModel
import norbevel.novi.sportsbook.utils.Debouncer
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.extensions.slideInDownNoAlpha
import norbevel.novi.sportsbook.utils.extensions.slideOutUpNoAlpha
import norbevel.novi.sportsbook.utils.listeners.DebounceQueryListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import novi.norbevel.library.account.NoviAccountStorage
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Implementing Debouncer.OnDebounceListener lets the DebounceQueryListener built in
 * initDebounceQuery report back to onDebounce and onDebounceFinish.
 */
class SearchFragment: BaseDialogFragment<SearchViewModel>(),
    Debouncer.OnDebounceListener {

    companion object {
        private const val TAG = "SearchFragment"

        /**
         * Applies STYLE_NO_FRAME with theme 0 before showing, then shows the dialog on a new
         * transaction under TAG so the other lookups by TAG can find it.
         */
        @JvmStatic
        fun showSearch(activity: FragmentActivity): SearchFragment {
            val transaction = activity.supportFragmentManager
                .beginTransaction()
            val fragment = SearchFragment()
                .apply {
                    setStyle(STYLE_NO_FRAME, 0)
                }
            fragment.show(transaction, TAG)
            return fragment
        }


        /**
         * Returns true whenever a SearchFragment is found under TAG, even though dismissDialog
         * animates first and returns early when the fragment is not visible, so true does not mean
         * the dialog is already gone.
         */
        fun dismissSearch(activity: FragmentActivity): Boolean {
            val fragment = activity.supportFragmentManager
                .findFragmentByTag(TAG)
            if (fragment is SearchFragment) {
                fragment.dismissDialog()
                return true
            }
            return false
        }
    }

    /**
     * Serves both as the delay before the header slides in and as the length of that slide-in.
     */
    private val SEARCH_ANIMATION_DURATION = 200L
    /**
     * displayedChild selects children by position, so these three values must match the child
     * order inside searchFlipper.
     */
    private var STATE_INDEX_EMPTY = 0
    private val STATE_INDEX_MAIN = 1
    private val STATE_INDEX_ERROR = 2

    override val layoutRes = R.layout.fragment_search

    /**
     * Set to null in onDestroyView, so every access uses safe calls and late callbacks become
     * no-ops.
     */
    internal var binding : FragmentSearchBinding? = null

    /**
     * Assigned only when the header slide-in ends; before that it is null and dismissDialog's
     * collapse step does nothing.
     */
    internal var sheetBehavior: BottomSheetBehavior<ViewFlipper>? = null

    override val viewModel: SearchViewModel by sharedViewModel()
    private val requestCode = 320

    /**
     * Holds the delayed header animation posted in initDebounceQuery; onPause clears it.
     */
    private val animHandler = Handler()

    /**
     * Makes the bottom-sheet callback open the keyboard only on the first expansion.
     */
    internal var firstTimeShow = true

    private val searchAdapter = SearchAdapter()

    /**
     * Assigned in initSpeechRecognition; onDestroy calls destroy on it, so initLayout must have
     * run before the fragment is destroyed.
     */
    private lateinit var speechRecognizer: SpeechRecognizer
    /**
     * The same intent drives both the in-process recognizer and the fallback recognizer activity.
     */
    private val speechRecognitionIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)

    /**
     * Toggled by startListening, so a second tap on the speech button stops listening instead of
     * starting again.
     */
    private var listeningNow = false

    private var debounceQueryListener: DebounceQueryListener? = null

    // Create the layout of the dialog
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchBinding
            .inflate(layoutInflater,container,false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view; the fragment itself can outlive its view.
        binding = null
    }

    // after the layout is created, apply view logic
    override fun initLayout(view: View) {
        analytics.fireEvent(EVENTS.SEARCH)

        viewModel.fetchData()

        binding?.searchRcv?.adapter = searchAdapter

        binding?.searchImgClose?.setOnClickListener { dismissDialog() }

        initSpeechRecognition()
        initDebounceQuery()
    }

    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading<*> -> {
                // A failed cast yields null, and submitList then receives null while the main page
                // is shown.
                val result = viewState.result as? List<LocalModel>
                binding?.searchFlipper?.displayedChild =
                    STATE_INDEX_MAIN
                searchAdapter.submitList(result)
            }
            is ViewState.Loaded<*> -> {
                val result = viewState.result as? List<LocalModel>
                // Only a non-null empty list shows the empty page; a null result (for example []
                // cast from another type) falls through to the main page.
                if (result != null && result.isEmpty()) {
                    binding?.searchFlipper?.displayedChild =
                        STATE_INDEX_EMPTY
                } else {
                    binding?.searchFlipper?.displayedChild =
                        STATE_INDEX_MAIN
                    searchAdapter.submitList(result)
                }
            }
            is ViewState.Error -> {
                // The message goes into searchEmptyTxt on the error page; an error without a
                // message shows the empty page instead.
                val error = viewState.error.message
                if (error != null) {
                    binding?.searchFlipper?.displayedChild =
                        STATE_INDEX_ERROR
                    binding?.searchEmptyTxt?.text = error
                } else {
                    binding?.searchFlipper?.displayedChild =
                        STATE_INDEX_EMPTY
                }
            }
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Takes the first result from the fallback recognizer activity, submits it in the search
        // view and also sends it straight to the view model, then restores the normal hint.
        data?.extras
            ?.getStringArrayList(RecognizerIntent.EXTRA_RESULTS)
            ?.firstOrNull()
            ?.let {
                binding?.searchView?.setQuery(it, true)
                viewModel.sendQuery(it)
                binding?.searchView?.queryHint = getString(R.string.search_hint)
                stopListening()
            }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; this makes the dialog fill the
        // screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Handles only the ACTION_DOWN of BACK: it removes the fragment by TAG without the
        // slide-out animation. Because it returns true even when nothing was found, the default
        // back handling never runs.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (event?.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    val fm = activity?.supportFragmentManager
                    val ft = fm?.beginTransaction()
                    val prev = fm?.findFragmentByTag(TAG)
                    if (ft != null && prev != null) {
                        ft.remove(prev)
                        ft.commit()
                    }
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
        return dialog
    }

    override fun onResume() {
        super.onResume()

        // Each adapter item click goes to the view model, logs an analytics event and dismisses
        // the dialog.
        disposable {
            searchAdapter.searchItemClick.subscribe {
                viewModel.searchResultClick(it)
                analytics.fireEvent(EVENTS.SEARCH_ITEM)
                safeDismiss()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Drops a pending header slide-in; nothing in onResume posts it again.
        animHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the recognizer created in initSpeechRecognition.
        speechRecognizer.destroy()
    }

    // Speech Recognition

    private fun initSpeechRecognition() {
        // The account locale's language code is used as the language, the preference and the
        // only-return preference.
        val lang = NoviAccountStorage.shared.currentLocale.language

        speechRecognitionIntent.apply {
            // Silence and minimum lengths are in milliseconds: 5 s for possibly complete, 10 s for
            // complete, and a 10 s minimum input.
            putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, 5000)
            putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 10000)
            putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_MINIMUM_LENGTH_MILLIS, 10000)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE,lang)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE,lang)
            putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE,lang)
        }

        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
        speechRecognizer.setRecognitionListener(speechRecognitionListener)

        binding?.searchBtnSpeech?.setOnClickListener {
            startListening()
            analytics.fireEvent(EVENTS.VOICE_SEARCH)
            // Clears the text without submitting, so no query is sent, and switches the hint to
            // the listening text.
            binding?.searchView?.setQuery("", false)
            binding?.searchView?.queryHint = getString(R.string.search_hint_listening)
        }

    }

    private val speechRecognitionListener = object : RecognitionListener {
        override fun onReadyForSpeech(params: Bundle?) {}

        override fun onBeginningOfSpeech() {}

        override fun onRmsChanged(rmsdB: Float) {}

        override fun onBufferReceived(buffer: ByteArray?) {}

        override fun onEndOfSpeech() {}

        override fun onEvent(eventType: Int, params: Bundle?) {}

        override fun onPartialResults(partialResults: Bundle?) {}

        override fun onError(error: Int) {
            // Every error except ERROR_CLIENT resets the listening flag, stops the pulse and stops
            // the recognizer; a client error leaves them unchanged.
            if (error != SpeechRecognizer.ERROR_CLIENT) {
                stopListening()
            }
        }

        override fun onResults(data: Bundle?) {
            data?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                ?.firstOrNull()
                ?.let {
                    // Submits the first recognition result through the search view's query
                    // listener, unlike onActivityResult, which also calls sendQuery directly.
                    binding?.searchView?.setQuery(it, true)
                    binding?.searchView?.queryHint = getString(R.string.search_hint)
                    stopListening()
                }
        }
    }

    private val analytics : NoviAnalytics by inject()

    // search animations

    private fun initDebounceQuery() {
        // Posting after SEARCH_ANIMATION_DURATION makes the header appear only after that delay,
        // then overshoot downward over the same duration.
        animHandler.postDelayed({
            binding?.searchAppBarCnt?.visibility = View.VISIBLE
            binding?.searchAppBarCnt?.let {
                it.slideInDownNoAlpha()
                ?.interpolate(OvershootInterpolator(2.5f))
                ?.duration(SEARCH_ANIMATION_DURATION)
                ?.onEnd {
                    try {
                        binding?.searchFlipper
                            ?.let {
                                // Only a NullPointerException is caught here, and it is reported
                                // to ErrorTracker under TAG.
                                sheetBehavior = BottomSheetBehavior.from(it)
                                sheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
                                sheetBehavior?.setBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
                                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                                        // A collapse, whether from a drag or from dismissDialog's
                                        // end step, leads to dismissDialog.
                                        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                                            dismissDialog()
                                        }
                                        if (newState == BottomSheetBehavior.STATE_EXPANDED
                                            && firstTimeShow) {
                                            openKeyboard()
                                            firstTimeShow = false
                                        }
                                    }

                                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                                    }
                                })
                            }
                    } catch (ex: NullPointerException) {
                        ErrorTracker.show(TAG, ex.message)
                    }
                }
                ?.start()
            }
        }, SEARCH_ANIMATION_DURATION)

        // The listener reports back to this fragment; clearing focus keeps the keyboard closed
        // until the sheet first expands.
        debounceQueryListener = DebounceQueryListener(this)
        binding?.searchView?.setOnQueryTextListener(debounceQueryListener)
        binding?.searchView?.clearFocus()
    }

    private fun startListening() {
        // Acts as a toggle: a call while already listening only stops listening.
        if (listeningNow) {
            stopListening()
            return
        }

        binding?.searchPulseLayout?.startPulse()

        // One listening path starts: the SpeechRecognizer, when recognition is available, delivers
        // to speechRecognitionListener.onResults; otherwise startActivityForResult delivers to
        // onActivityResult. The request code passed here is not the requestCode property.
        activity?.let { activity ->
            if (context?.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED
            ) {
                if (SpeechRecognizer.isRecognitionAvailable(activity)) {
                    speechRecognizer.startListening(speechRecognitionIntent)
                } else {
                    startActivityForResult(speechRecognitionIntent, 13398)
                }
                // Set on both the recognizer path and the activity path, so stopListening is
                // expected from either result path.
                listeningNow = true
            } else {
                (activity as? BaseActivity<*>)?.requestPermission(arrayOf(Manifest.permission.RECORD_AUDIO)) {
                    startListening()
                }
            }
        }
    }

    private fun stopListening() {
        listeningNow = false
        binding?.searchPulseLayout?.stopPulse()
        // Called on the fallback activity path too, where the recognizer was never started.
        speechRecognizer.stopListening()
    }

    internal fun openKeyboard() {
        binding?.searchView?.requestFocus()
    }

    private fun closeKeyboard() {
        binding?.searchView?.clearFocus()
    }

    fun dismissDialog() {
        // The guard ignores calls while the dialog is hidden, such as a repeat call from the
        // collapse callback.
        if (!isVisible) return
        closeKeyboard()
        binding?.searchAppBarCnt
            ?.let {
                it.slideOutUpNoAlpha()
                ?.interpolate(AnticipateInterpolator(2f))
                ?.duration(200)
                ?.onEnd {
                    // The collapse runs only after the slide-out ends, and safeDismiss runs only
                    // if the fragment is still attached.
                    sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    if (isAdded) {
                        safeDismiss()
                    }
                }
                ?.start()
            }
    }

    override fun onDebounceFinish(data: Any?) {
        // Any?.toString() turns a null into the text "null", which would then be sent as the
        // query.
        viewModel.sendQuery(data.toString())
    }

    override fun onDebounce(data: Any?) {
        // Runs for each intermediate text change, before the debounce settles.
        viewModel.startTyping()
    }
}
