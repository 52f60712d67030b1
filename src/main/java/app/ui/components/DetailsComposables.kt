/*
 * Compose screens for the anime details page and a character page, built on a shared PageFrame.
 * The frame shows a top bar, then a retry view, a spinner or the page's content, depending on the
 * load state. AnimeDetailsContent collects the details flow and passes every tap to the callback;
 * CharacterContent takes its state and handlers directly. ExpandableText, Entry and Header are the
 * parts both pages place inside the frame, and the html helper turns the service's HTML into
 * styled text.
 */
package app.ui.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.anime.entity.AnimeDetailsFullEntity
import app.anime.entity.CharacterDetailsEntity
import app.details.DetailsUiState
import app.details.LoadState
import app.presentation.details.AnimeDetailsCallback
import app.utils.ImageUrlMapper
import coil.compose.AsyncImage
import com.nortevik.R
import kotlinx.coroutines.flow.StateFlow

/** The anime details (UiComponents.ContentScreen) and the frame its similar and chronology pages share. */
object DetailsComposables {
    @Composable
    fun AnimeDetailsContent(modifier: Modifier?, details: StateFlow<DetailsUiState<AnimeDetailsFullEntity>>, callback: AnimeDetailsCallback) {
        val state by details.collectAsState()
        val images = callback.fragment.images
        // The Russian title is preferred over the original name. Until a page has loaded, the
        // title is empty.
        val title = state.page?.anime?.let { it.russian ?: it.name }.orEmpty()
        // The content block runs only once a page exists, so page is never null inside it. onShare
        // is always passed here, so the share button appears as soon as the page loads.
        PageFrame(modifier, state, title, callback::onBack, callback::onRetry, callback::onShare) { page ->
            val anime = page.anime
            Row {
                // An anime with no original image path passes an empty string to images.map. The
                // fixed 120 by 170 dp size keeps the slot either way.
                AsyncImage(images.map(anime.image?.original.orEmpty()), null, Modifier.size(120.dp, 170.dp))
                Column(Modifier.padding(start = 12.dp)) {
                    Text(anime.name, style = MaterialTheme.typography.titleMedium)
                    Text(stringResource(R.string.anime_details_type_title) + ": " + anime.kind.orEmpty())
                    // Shows aired over total episodes, for example 12/24 for an anime twelve
                    // episodes into a 24-episode run.
                    Text(stringResource(R.string.anime_details_episodes_title) + ": ${anime.episodesAired}/${anime.episodes}")
                    Text(stringResource(R.string.anime_details_status, anime.status.orEmpty()))
                    // The date line is left out entirely when the airing date is null.
                    anime.airedOn?.let { Text(stringResource(R.string.anime_details_date, it)) }
                    Text("★ ${anime.score}")
                    // ScreenComposable's details branch: the label tells whether the anime is in the user's list.
                    Button(callback::onRate) {
                        Text(stringResource(if (anime.userRate != null) R.string.edit_rate_update_title else R.string.edit_rate_create_title))
                    }
                }
            }
            Row(Modifier.horizontalScroll(rememberScrollState())) {
                // Each triple holds an icon, a label and the navigation action id that onOpen
                // receives together with the anime's id.
                for ((icon, label, action) in listOf(
                    Triple(R.drawable.ic_more_info_chronology, R.string.anime_toolbar_chronology, R.id.navigateToAnimeChronologyAction),
                    Triple(R.drawable.ic_more_info_similar, R.string.anime_toolbar_similar, R.id.navigateToAnimeSimilarAction),
                    Triple(R.drawable.ic_more_info_stats, R.string.anime_toolbar_stats, R.id.navigateToAnimeStatsAction),
                )) {
                    TextButton({ callback.onOpen(anime.id, action) }) { Icon(painterResource(icon), null); Text(stringResource(label)) }
                }
            }
            // AnimeDetailsViewModel's description item: shown from the HTML form when there is a plain one.
            if (anime.description != null) {
                Header(R.string.anime_details_description_title)
                ExpandableText(html(anime.descriptionHtml))
            }
            // A null role list counts as empty, so both the section and its header are skipped.
            val roles = page.details.characterRoles.orEmpty()
            if (roles.isNotEmpty()) {
                Header(R.string.anime_details_characters_title)
                Row(Modifier.horizontalScroll(rememberScrollState())) {
                    for (role in roles) {
                        // Each character cell has a fixed 90 by 160 dp size and opens that
                        // character by its id, widened to Long.
                        Column(Modifier.padding(end = 8.dp).size(90.dp, 160.dp).clickable { callback.onCharacter(role.character.id.toLong()) }) {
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
                    // The content description numbers screenshots from 1, while onScreenshot gets
                    // the 0-based index. The third screenshot is labelled with the title and 3,
                    // and it opens index 2.
                    screenshots.forEachIndexed { index, shot ->
                        AsyncImage(images.map(shot.x332Url), stringResource(R.string.anime_details_screenshots_title) + " ${index + 1}",
                            Modifier.padding(end = 8.dp).size(160.dp, 90.dp).clickable { callback.onScreenshot(index) })
                    }
                }
            }
            // ItemContent's VideoItem: a tap sends VideoAction with the video's link.
            if (page.videos.isNotEmpty()) {
                Header(R.string.anime_details_video_title)
                Row(Modifier.horizontalScroll(rememberScrollState())) {
                    for (video in page.videos) {
                        Column(Modifier.padding(end = 8.dp).width(160.dp).clickable { callback.onVideo(video.url) }) {
                            AsyncImage(images.map(video.imageUrl), null, Modifier.size(160.dp, 90.dp))
                            Text(video.name, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
            // Relations without an anime are dropped first, so the header appears only when at
            // least one entry can be opened.
            val related = page.details.related.orEmpty().filter { it.anime != null }
            if (related.isNotEmpty()) Header(R.string.anime_details_related_title)
            for (relation in related) {
                // The !! cannot throw here, because the filter above kept only relations that have
                // an anime.
                val other = relation.anime!!
                // This onOpen takes only the id, unlike the toolbar buttons, which also pass a
                // navigation action.
                Entry(relation.relationText, other.russian ?: other.name) { callback.onOpen(other.id.toLong()) }
            }
        }
    }

    /**
     * A character's page (AnimeDetailsViewModel's CharacterTarget): its picture and name, its description, its voice
     * actors (the name when there is no Russian one) and the anime it appears in, which [onOpenAnime] opens.
     */
    @Composable
    fun CharacterContent(
        state: DetailsUiState<CharacterDetailsEntity>, images: ImageUrlMapper, onBack: () -> Unit, onRetry: () -> Unit,
        onShare: () -> Unit, onOpenAnime: (Long) -> Unit,
    ) = PageFrame(null, state, state.page?.russianName.orEmpty(), onBack, onRetry, onShare) { character ->
        AsyncImage(images.map(character.image.url), null, Modifier.size(120.dp, 170.dp))
        Text(character.russianName, style = MaterialTheme.typography.titleMedium)
        // As on the anime page, the HTML form is shown only when a plain description exists.
        if (character.description != null) ExpandableText(html(character.descriptionHTML))
        if (character.seyuList.isNotEmpty()) {
            Header(R.string.anime_details_seiyu_title)
            Row(Modifier.horizontalScroll(rememberScrollState())) {
                for (seyu in character.seyuList) {
                    Column(Modifier.padding(end = 8.dp).width(90.dp)) {
                        AsyncImage(images.map(seyu.image.url), null, Modifier.size(90.dp, 120.dp))
                        // An empty Russian name falls back to the original name.
                        Text(seyu.russianName.ifEmpty { seyu.name }, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
        if (character.animeList.isNotEmpty()) Header(R.string.anime_details_related_title)
        // Each entry is labelled with the kind's enum name and opens that anime by id through
        // onOpenAnime.
        for (anime in character.animeList) Entry(anime.kind.name, anime.russianName.ifEmpty { anime.name }) { onOpenAnime(anime.id) }
    }

    /** The service's HTML text as styled text, without the paragraph's closing line break. */
    private fun html(text: String?) = AnnotatedString.fromHtml(text.orEmpty()).let { it.subSequence(0, it.text.trimEnd().length) }

    /**
     * SearchUiHelpers.ExpandableText: at most 5 lines, cut to end with "Show more" while the text overflows them; a tap
     * shows all of it followed by "Show less", and a tap again collapses it.
     */
    @Composable
    fun ExpandableText(text: AnnotatedString) {
        // expanded flips on each tap. hasOverflow and visibleLength are set only from the
        // collapsed layout and are never reset, so once the text has overflowed, the link stays.
        var expanded by remember { mutableStateOf(false) }
        var hasOverflow by remember { mutableStateOf(false) }
        var visibleLength by remember { mutableIntStateOf(0) }
        // The Show more and Show less link is drawn in the theme's primary colour at 60 percent
        // opacity.
        val linkStyle = SpanStyle(MaterialTheme.colorScheme.primary.copy(alpha = 0.6f))
        val more = stringResource(R.string.details_synopsis_label_show_more)
        val less = stringResource(R.string.details_synopsis_label_show_less)
        // On the first pass hasOverflow is false, so the full text is laid out within 5 lines. If
        // it overflows, onTextLayout records where the last visible line ends, and the next pass
        // builds the shortened text. For example, with 300 visible characters and a 9-character
        // suffix, the first 291 are kept, trailing blanks and dots are trimmed, and the suffix is
        // appended. The collapsed form appends plain text, so the HTML styling appears only when
        // expanded.
        val shown = buildAnnotatedString {
            // Collapsed: room for the suffix, then no trailing blanks or dots before it.
            if (hasOverflow && !expanded) append(text.text.take(visibleLength).dropLast(more.length).trimEnd { it.isWhitespace() || it == '.' })
            else append(text)
            if (hasOverflow) withStyle(linkStyle) { append(if (expanded) less else more) }
        }
        // Taps do nothing until the text has overflowed at least once.
        Box(Modifier.clickable(enabled = hasOverflow) { expanded = !expanded }) {
            // animateContentSize animates the height change between the 5-line form and the full
            // text.
            Text(shown, Modifier.fillMaxWidth().animateContentSize(), maxLines = if (expanded) Int.MAX_VALUE else 5,
                style = MaterialTheme.typography.bodyMedium,
                onTextLayout = { layout ->
                    if (!expanded && layout.hasVisualOverflow) {
                        hasOverflow = true
                        // With visibleEnd set, the offset stops at the last visible character of
                        // the final laid-out line and leaves out its trailing whitespace or line
                        // break.
                        visibleLength = layout.getLineEnd(layout.lineCount - 1, visibleEnd = true)
                    }
                })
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
            // Share appears only once a page is loaded, so there is nothing to share while loading
            // or after a failed first load.
            if (onShare != null && state.page != null) IconButton(onShare) { Icon(painterResource(R.drawable.ic_share), stringResource(R.string.share_title)) }
        }
        val page = state.page
        when {
            // The error check comes first, so a failed load shows the retry view even when an
            // earlier page is still held.
            state.status == LoadState.Error -> Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
                Text(stringResource(R.string.anime_details_state_error_title))
                Button(onRetry) { Text(stringResource(R.string.retry_button_title)) }
            }
            // With no error and no page yet, a centred spinner fills the space. Otherwise the
            // content scrolls vertically with 16 dp side padding and receives the non-null page.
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

    /**
     * A section title, with 16 dp above and 8 dp below. The title argument is a string resource
     * id.
     */
    @Composable
    fun Header(title: Int) =
        Text(stringResource(title), Modifier.padding(top = 16.dp, bottom = 8.dp), style = MaterialTheme.typography.titleMedium)
}
