package norbevel.novi.sportsbook.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import norbevel.novi.sportsbook.databinding.BetBuilderBottomMessageBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Asks before the bet builder is switched on (the selections of the slip would be lost): the
 * positive action goes on, the negative one leaves things as they are. The title and actions are
 * held only in memory, so an instance the fragment manager recreates (a rotation, a process
 * restore) has none and closes at once; the instance it replaces went, as its screen did, without
 * the positive action.
 */
class BetBuilderBottomMessageFragment(
    private val title: String? = null,
    private val actionPositive: Pair<String?, (BetBuilderBottomMessageFragment) -> Unit> = Pair(null, {}),
    private val actionNegative: Pair<String?, (BetBuilderBottomMessageFragment) -> Unit> = Pair(null, {})
) : BottomSheetDialogFragment() {

    private var binding: BetBuilderBottomMessageBinding? = null

    private var dismissCallback: (() -> Unit)? = null

    private var proceeded = false

    /**
     * [callback] runs when the sheet goes away without the positive action.
     */
    fun onDismissCallback(callback: () -> Unit): BetBuilderBottomMessageFragment {
        dismissCallback = callback
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BetBuilderBottomMessageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.titleMessage?.text = title
        binding?.buttonPositiveText?.text = actionPositive.first
        binding?.buttonNegativeText?.text = actionNegative.first
        binding?.buttonPositive?.setOnClickListener {
            proceeded = true
            actionPositive.second(this)
        }
        binding?.buttonNegativeText?.setOnClickListener { actionNegative.second(this) }
        binding?.dismiss?.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!proceeded) dismissCallback?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
