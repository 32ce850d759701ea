package norbevel.novi.sportsbook.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.databinding.DialogBottomMessageBinding
import norbevel.novi.sportsbook.models.BottomMessageModel
import norbevel.novi.sportsbook.utils.jobScheduler.JobStateEnum
import norbevel.novi.sportsbook.utils.jobScheduler.VelbetecJob
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference

/**
 * A message in a bottom sheet with up to two buttons, built from a [BottomMessageModel]. A button
 * runs its action and closes the sheet; pulling the sheet down runs the model's collapsed action.
 * Shown at once with show(), or queued as a job of the job scheduler with [showAsJob].
 * The model and the job are held only in memory, so an instance the fragment manager recreates
 * (a rotation, a process restore) has neither and closes at once; the instance it replaces ended
 * its job as its screen went.
 */
class BottomMessageFragment(
    private val model: BottomMessageModel = BottomMessageModel(collapsedAction = null),
    override val priority: Int = 0,
    override val pid: Int = 0
) : BottomSheetDialogFragment(), VelbetecJob {

    override var jobStateCallBackInst: ((Pair<JobStateEnum, VelbetecJob>) -> Unit)? = null

    private var binding: DialogBottomMessageBinding? = null

    /**
     * Told of every dismissal with (this sheet, its model, whether it was closed by the app - a
     * button or dismiss() - rather than by the user).
     */
    private var dismissCallback: ((Triple<BottomMessageFragment, BottomMessageModel, Boolean?>) -> Unit)? = null

    private var isAutoDismiss: Boolean = false

    private var jobActivity: WeakReference<FragmentActivity>? = null

    private var jobTag: String? = null

    fun onDismissCallback(
        callback: (Triple<BottomMessageFragment, BottomMessageModel, Boolean?>) -> Unit
    ): BottomMessageFragment {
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
        binding = DialogBottomMessageBinding.inflate(inflater, container, false)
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
        val binding = binding ?: return
        binding.warningIcon.visibility = if (model.hasIcon == true) View.VISIBLE else View.GONE
        setTextOrHide(binding.viewTitle, model.titleBold ?: model.title)
        setTextOrHide(binding.titleMessage, model.message)

        binding.extraText.visibility = if (model.extraInfo == null) View.GONE else View.VISIBLE
        model.extraInfo?.let { (text, _, action) ->
            binding.extraText.text = text
            binding.extraText.setOnClickListener { action(Unit) }
        }

        binding.agreementLayout.visibility = if (model.hasCheckbox == true) View.VISIBLE else View.GONE
        if (model.hasCheckbox == true) {
            binding.buttonPositive.isEnabled = binding.agreementCheckbox.isChecked
            binding.agreementCheckbox.setOnCheckedChangeListener { _, isChecked ->
                binding.buttonPositive.isEnabled = isChecked
            }
        }

        // A single button is the positive one.
        val positive = model.secondBtnPair ?: model.firstBtnPair
        val negative = model.firstBtnPair.takeIf { model.secondBtnPair != null }
        binding.buttonNegative.visibility = if (negative == null) View.GONE else View.VISIBLE
        binding.buttonPositive.visibility = if (positive == null) View.GONE else View.VISIBLE
        negative?.let { (text, action) ->
            binding.buttonNegative.text = text
            binding.buttonNegative.setOnClickListener { onButton(action) }
        }
        positive?.let { (text, action) ->
            binding.buttonPositive.text = text
            binding.buttonPositive.setOnClickListener { onButton(action) }
        }
        binding.dismiss.setOnClickListener { collapse() }
    }

    private fun setTextOrHide(view: android.widget.TextView, text: String?) {
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        view.text = text
    }

    private fun onButton(action: (BottomMessageFragment) -> Unit?) {
        isAutoDismiss = true
        action(this)
        if (isAdded && !isStateSaved) dismissAllowingStateLoss()
    }

    private fun collapse() {
        model.collapsedAction?.invoke(Unit)
        if (isAdded) dismissAllowingStateLoss()
    }

    override fun dismiss() {
        isAutoDismiss = true
        super.dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        model.collapsedAction?.invoke(Unit)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke(Triple(this, model, isAutoDismiss))
        jobFinished()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Shows the sheet when the job scheduler starts this job.
     */
    override fun jobStart(jobStateCallBack: (Pair<JobStateEnum, VelbetecJob>) -> Unit) {
        super.jobStart(jobStateCallBack)
        val activity = jobActivity?.get()
        if (activity == null || activity.isFinishing || activity.supportFragmentManager.isStateSaved) {
            jobFinished()
            return
        }
        show(activity.supportFragmentManager, jobTag)
    }

    companion object {
        /**
         * Makes the sheet as a job of [priority] and [pid] that shows it in [activity] under [tag]
         * once the job scheduler runs it; the caller inserts it in the scheduler.
         */
        @JvmStatic
        fun showAsJob(
            activity: FragmentActivity,
            model: BottomMessageModel,
            priority: Int,
            pid: Int,
            tag: String
        ): BottomMessageFragment? {
            return BottomMessageFragment(model, priority, pid).apply {
                jobActivity = WeakReference(activity)
                jobTag = tag
            }
        }
    }
}
