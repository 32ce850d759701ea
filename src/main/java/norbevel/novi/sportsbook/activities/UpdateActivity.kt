/*
 * Shows the latest Android version with its update notes and sends the user to the store page for
 * this package. initLayout wires the download button, sets it idle and asks the view model to
 * fetch remote config. The view model then feeds render, which maps Loading to the downloading
 * state and Loaded to the version text and notes list. Progress arrives through an observer
 * registered in onPostResume.
 */
package norbevel.novi.sportsbook.activities

import android.content.Intent
import android.net.Uri
import android.widget.ArrayAdapter
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.ActivityUpdateBinding
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.managers.LogTypes
import norbevel.novi.sportsbook.models.LatestInfo
import norbevel.novi.sportsbook.ui.viewmodels.activities.UpdateViewModel
import norbevel.novi.sportsbook.ui.views.DownloadButton
import org.koin.androidx.viewmodel.ext.android.getViewModel

class UpdateActivity : BaseActivity<UpdateViewModel>() {

    /**
     * Inflated once on first access, without locking.
     */
    private val lazyBinding: ActivityUpdateBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        ActivityUpdateBinding.inflate(layoutInflater)
    }

    override val binding: ActivityUpdateBinding
        get() = lazyBinding

    private val lazyViewModel: UpdateViewModel by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel()
    }

    override val viewModel: UpdateViewModel
        get() = lazyViewModel

    override fun initLayout() {
        binding?.updateBtnDownload?.setOnClickListener {
            update()
        }
        binding?.updateBtnDownload?.state = DownloadButton.DownloadButtonState.IDLE
        viewModel.fetchRemoteConfig()
    }

    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading<*> -> {
                binding.updateBtnDownload.state = DownloadButton.DownloadButtonState.DOWNLOADING
            }
            is ViewState.Loaded<*> -> {
                // Only the Pair type is checked at runtime, because the cast is unchecked; wrong
                // element types surface later when the pair is read.
                @Suppress("UNCHECKED_CAST")
                updateTextMessage().invoke(viewState.result as Pair<LatestInfo?, Boolean>)
            }
            is ViewState.Error -> {
                // Errors only reach the tracker under the Downloader tag; the button state is left
                // as it was.
                viewState.error.also { error ->
                    ErrorTracker.send(
                        type = LogTypes.ERROR,
                        tag = "Downloader",
                        message = error.message
                    )
                }
            }
            else -> {}
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        viewModel.observePercentage(this) {
            binding?.updateBtnDownload?.progress = it.toInt()
        }
    }

    private fun updateTextMessage(): (Pair<LatestInfo?, Boolean>) -> Unit {
        // A null LatestInfo or missing update list gives the adapter an empty list, so the notes
        // view shows no rows.
        return { (latestInfo, flag) ->
            binding?.updateTxtVersion?.text =
                getString(R.string.update_version_number, latestInfo?.android?.version)
            binding?.updateTxtNotesListView?.adapter = ArrayAdapter(
                this@UpdateActivity,
                R.layout.view_update_screen_item,
                R.id.updateTextItem,
                latestInfo?.android?.updates.orEmpty()
            )
        }
    }

    private fun update() {
        // Opens the store details page for this app's package id, started in a new task.
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=$packageName")
        ).also {
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(it)
        }
    }
}
