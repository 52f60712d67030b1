package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.anime.entity.AnimeDetailsFullEntity
import app.details.DetailsUiState
import app.details.LoadState
import app.presentation.details.AnimeDetailsCallback
import coil.compose.AsyncImage
import com.nortevik.R
import kotlinx.coroutines.flow.StateFlow

/** The anime details (UiComponents.ContentScreen) and the frame its similar and chronology pages share. */
object DetailsComposables {
    @Composable
    fun AnimeDetailsContent(modifier: Modifier?, details: StateFlow<DetailsUiState<AnimeDetailsFullEntity>>, callback: AnimeDetailsCallback) {
        val state by details.collectAsState()
        val images = callback.fragment.images
        val title = state.page?.anime?.let { it.russian ?: it.name }.orEmpty()
        PageFrame(modifier, state, title, callback::onBack, callback::onRetry, callback::onShare) { page ->
            val anime = page.anime
            Row {
                AsyncImage(images.map(anime.image?.original.orEmpty()), null, Modifier.size(120.dp, 170.dp))
                Column(Modifier.padding(start = 12.dp)) {
                    Text(anime.name, style = MaterialTheme.typography.titleMedium)
                    Text(stringResource(R.string.anime_details_type_title) + ": " + anime.kind.orEmpty())
                    Text(stringResource(R.string.anime_details_episodes_title) + ": ${anime.episodesAired}/${anime.episodes}")
                    Text(stringResource(R.string.anime_details_status, anime.status.orEmpty()))
                    anime.airedOn?.let { Text(stringResource(R.string.anime_details_date, it)) }
                    Text("★ ${anime.score}")
                    // ScreenComposable's details branch: the label tells whether the anime is in the user's list.
                    Button(callback::onRate) {
                        Text(stringResource(if (anime.userRate != null) R.string.edit_rate_update_title else R.string.edit_rate_create_title))
                    }
                }
            }
            Row(Modifier.horizontalScroll(rememberScrollState())) {
                for ((icon, label, action) in listOf(
                    Triple(R.drawable.ic_more_info_chronology, R.string.anime_toolbar_chronology, R.id.navigateToAnimeChronologyAction),
                    Triple(R.drawable.ic_more_info_similar, R.string.anime_toolbar_similar, R.id.navigateToAnimeSimilarAction),
                    Triple(R.drawable.ic_more_info_stats, R.string.anime_toolbar_stats, R.id.navigateToAnimeStatsAction),
                )) {
                    TextButton({ callback.onOpen(anime.id, action) }) { Icon(painterResource(icon), null); Text(stringResource(label)) }
                }
            }
            val roles = page.details.characterRoles.orEmpty()
            if (roles.isNotEmpty()) {
                Header(R.string.anime_details_characters_title)
                Row(Modifier.horizontalScroll(rememberScrollState())) {
                    for (role in roles) {
                        Column(Modifier.padding(end = 8.dp).size(90.dp, 160.dp)) {
                            AsyncImage(images.map(role.character.poster?.previewUrl.orEmpty()), null, Modifier.size(90.dp, 120.dp))
                            Text(role.character.russian ?: role.character.name, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
            val screenshots = page.details.screenshots
            if (screenshots.isNotEmpty()) {
                Header(R.string.anime_details_screenshots_title)
                Row(Modifier.horizontalScroll(rememberScrollState())) {
                    screenshots.forEachIndexed { index, shot ->
                        AsyncImage(images.map(shot.x332Url), stringResource(R.string.anime_details_screenshots_title) + " ${index + 1}",
                            Modifier.padding(end = 8.dp).size(160.dp, 90.dp).clickable { callback.onScreenshot(index) })
                    }
                }
            }
            val related = page.details.related.orEmpty().filter { it.anime != null }
            if (related.isNotEmpty()) Header(R.string.anime_details_related_title)
            for (relation in related) {
                val other = relation.anime!!
                Entry(relation.relationText, other.russian ?: other.name) { callback.onOpen(other.id.toLong()) }
            }
        }
    }

    /** A page's top bar (back, title, share when given), then its progress, its retry view or its [content]. */
    @Composable
    fun <T> PageFrame(
        modifier: Modifier?, state: DetailsUiState<T>, title: String, onBack: () -> Unit, onRetry: () -> Unit, onShare: (() -> Unit)?,
        content: @Composable ColumnScope.(T) -> Unit,
    ) = Column(modifier ?: Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onBack) { Icon(painterResource(R.drawable.ic_close), null) }
            Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            if (onShare != null && state.page != null) IconButton(onShare) { Icon(painterResource(R.drawable.ic_share), stringResource(R.string.share_title)) }
        }
        val page = state.page
        when {
            state.status == LoadState.Error -> Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
                Text(stringResource(R.string.anime_details_state_error_title))
                Button(onRetry) { Text(stringResource(R.string.retry_button_title)) }
            }
            page == null -> Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator() }
            else -> Column(Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) { content(page) }
        }
    }

    /** One line of a list of titles: a small label above the title; a tap opens it. */
    @Composable
    fun Entry(label: String, title: String, onClick: () -> Unit) =
        Column(Modifier.clickable(onClick = onClick).padding(vertical = 6.dp)) {
            Text(label, style = MaterialTheme.typography.labelMedium)
            Text(title)
        }

    @Composable
    fun Header(title: Int) =
        Text(stringResource(title), Modifier.padding(top = 16.dp, bottom = 8.dp), style = MaterialTheme.typography.titleMedium)
}
