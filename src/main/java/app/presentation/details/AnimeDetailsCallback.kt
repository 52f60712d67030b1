package app.presentation.details

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.nortevik.R
import com.nortevik.presentation.features.details.AnimeDetailsFragment
import com.nortevik.presentation.features.screenshotsviewer.ScreenshotsViewerActivity
import userrate.UserRateParams

/** Hands the details screen's clicks to its fragment. */
class AnimeDetailsCallback(val fragment: AnimeDetailsFragment) {
    private val viewModel get() = fragment.getViewModel()

    fun onRetry() = viewModel.onRetryClicked()

    fun onBack() {
        fragment.findNavController().popBackStack()
    }

    /** The title's link to the system chooser. */
    fun onShare() {
        val anime = viewModel.details.value.page?.anime ?: return
        shareLink(fragment, fragment.images.map(anime.url))
    }

    /** The viewer over all the screenshots, at the one tapped. */
    fun onScreenshot(index: Int) {
        val links = viewModel.details.value.page?.details?.screenshots.orEmpty().map { fragment.images.map(it.originalUrl) }
        fragment.startActivity(
            Intent(fragment.requireContext(), ScreenshotsViewerActivity::class.java)
                .putExtra("current_index", index)
                .putStringArrayListExtra("screenshots", ArrayList(links)),
        )
    }

    /** The rate editor for this anime, with its rate when the user has one. */
    fun onRate() {
        val anime = viewModel.details.value.page?.anime ?: return
        fragment.rateLauncher.launch(UserRateParams(anime.russian ?: anime.name, anime.id, anime.userRate?.id))
    }

    /** VideoAction: the video's page on its hosting site. */
    fun onVideo(url: String) = fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /** ThumbnailAction: the character's page. */
    fun onCharacter(characterId: Long) =
        fragment.findNavController().navigate(R.id.navigateToCharacter, bundleOf("characterId" to characterId))

    /** Another anime's page, or (by [action]) this anime's chronology, similar or stats page. */
    fun onOpen(animeId: Long, action: Int = R.id.animeDetailsFragment) =
        fragment.findNavController().navigate(action, bundleOf("animeId" to animeId))
}

/** Hands [link] to the system chooser (the anime and character pages' share). */
fun shareLink(fragment: Fragment, link: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
    fragment.startActivity(Intent.createChooser(send, null as CharSequence?))
}
