package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.horizontalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.details.DetailsUiState
import app.details.LoadState
import app.presentation.details.AnimeDetailsCallback
import coil.compose.AsyncImage
import com.nortevik.R
import kotlinx.coroutines.flow.StateFlow

/** The anime details (UiComponents.ContentScreen): the top bar, then progress, retry or the page. */
object DetailsComposables {
    @Composable
    fun AnimeDetailsContent(modifier: Modifier?, details: StateFlow<DetailsUiState>, callback: AnimeDetailsCallback) {
        val state by details.collectAsState()
        val images = callback.fragment.getViewModel().images
        Column(modifier ?: Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(callback::onBack) { Icon(painterResource(R.drawable.ic_close), null) }
                Text(state.anime?.anime?.let { it.russian ?: it.name }.orEmpty(), Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
                if (state.anime != null) IconButton(callback::onShare) { Icon(painterResource(R.drawable.ic_share), stringResource(R.string.share_title)) }
            }
            val page = state.anime
            when {
                state.status == LoadState.Error -> Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
                    Text(stringResource(R.string.anime_details_state_error_title))
                    Button(callback::onRetry) { Text(stringResource(R.string.retry_button_title)) }
                }
                page == null -> Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator() }
                else -> Column(Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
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
                        Column(Modifier.clickable { callback.onOpen(other.id.toLong()) }.padding(vertical = 6.dp)) {
                            Text(relation.relationText, style = MaterialTheme.typography.labelMedium)
                            Text(other.russian ?: other.name)
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun Header(title: Int) =
        Text(stringResource(title), Modifier.padding(top = 16.dp, bottom = 8.dp), style = MaterialTheme.typography.titleMedium)
}
