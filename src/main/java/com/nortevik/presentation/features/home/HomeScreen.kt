/*
 * Builds the home tab from two flows of the home view model: the screen state and the user's
 * rates. Everything sits in one LazyColumn. First comes a header with the title, the user name
 * when signed in, and an avatar that calls onProfileClick. Until the calendar section has loaded,
 * only a placeholder or an error item follows; once it has loaded, the calendar, "watching" and
 * season rows follow, each drawn by section. Card taps call onAnimeClick with an anime id. A rate
 * card's buttons call onIncrement or emit OnEditRate on the view model's effect flow.
 */
package com.nortevik.presentation.features.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.HomeViewModel
import app.home.model.LoadStatus
import app.home.model.UserRateUiModel
import app.pager.PlaceholderItemContent
import coil.compose.AsyncImage
import com.nortevik.R
import java.util.Locale
import ui.design.LocalAppColors
import userrate.UserRateParams

/** What the home screen asks its fragment to do. */
sealed interface HomeEffect {
    /** Show the tab [id] of the bottom navigation. */
    data class OnProfileClick(val id: Int) : HomeEffect

    /** Open the rate editor for the card's rate. */
    data class OnEditRate(val params: UserRateParams) : HomeEffect
}

/**
 * The home tab (HomeListContent): the header; then the placeholder while loading or on error, or the
 * calendar section, the user's "watching" cards (UserRateCard) and one row per season (AnimeCard).
 */
@Composable
fun Screen(viewModel: HomeViewModel) {
    val state by viewModel.stateFlow.collectAsState()
    // Rates come from a flow of their own, apart from stateFlow, so a change in either one
    // recomposes the screen.
    val rates by viewModel.userRates.collectAsState()
    // The calendar's status decides whether anything below the header is drawn at all.
    val calendar = state.sectionsState.calendarSection
    val colors = LocalAppColors.current
    LazyColumn(Modifier.fillMaxSize().background(colors.background)) {
        item {
            val auth = state.authorizedState
            Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    // The title resource depends on isAuthorized, and the user name line appears
                    // only when the user is authorized.
                    Text(stringResource(if (auth.isAuthorized) R.string.home_title_authorized else R.string.home_title), color = colors.text, fontSize = 22.sp)
                    if (auth.isAuthorized) Text(auth.userName, color = colors.text)
                }
                // The avatar is described by the profile tab's label, and its 10% text-coloured
                // background shows where no image is drawn.
                AsyncImage(auth.avatarUrl, stringResource(R.string.bottom_navigation_profile),
                    Modifier.size(40.dp).clip(CircleShape).background(colors.text.copy(alpha = 0.1f)).clickable(onClick = viewModel::onProfileClick))
            }
        }
        // Any status other than Loaded gives one placeholder item and stops, so the rates and
        // season rows wait for the calendar even when they are ready.
        if (calendar.status != LoadStatus.Loaded) {
            item {
                Box(Modifier.fillMaxWidth().padding(32.dp), Alignment.Center) {
                    // On Error the item shows the error title; any other unloaded status shows
                    // four placeholder cards in a row.
                    if (calendar.status == LoadStatus.Error) Text(stringResource(R.string.error_state_title), color = colors.text)
                    else LazyRow { items(4) { PlaceholderItemContent(this, it) } }
                }
            }
            // This leaves the content lambda, so no later item is added to the column.
            return@LazyColumn
        }
        // Calendar cards are 300dp wide, with an 80×112dp poster, a title of at most 2 lines and a
        // description of at most 4.
        section(R.string.home_calendar_title, calendar.items) { item ->
            Row(Modifier.width(300.dp).clip(RoundedCornerShape(6.dp)).clickable { viewModel.onAnimeClick(item.id) }) {
                AsyncImage(item.imageUrl, null, Modifier.size(80.dp, 112.dp).clip(RoundedCornerShape(6.dp)))
                Column(Modifier.padding(start = 8.dp)) {
                    Text(item.title, color = colors.text, maxLines = 2)
                    Text(item.description, color = colors.text, fontSize = 12.sp, maxLines = 4)
                }
            }
        }
        // The "watching" row takes its title from the status label resource and its cards from the
        // separate rates flow.
        section(R.string.edit_rate_status_watching, rates) { UserRateCard(it, viewModel) }
        // Seasons keep their list order, and each row is titled with the season's own title value
        // rather than a resource id.
        for (season in state.sectionsState.sections) {
            section(season.title, season.items) { anime ->
                Column(Modifier.width(120.dp).clip(RoundedCornerShape(8.dp)).clickable { viewModel.onAnimeClick(anime.id) }) {
                    AsyncImage(anime.logoUrl, null, Modifier.size(120.dp, 170.dp))
                    // minLines = 2 keeps every card the same height, whether its title takes one
                    // line or two.
                    Text(anime.title, Modifier.fillMaxWidth(), color = colors.text, textAlign = TextAlign.Center, maxLines = 2, minLines = 2)
                    // Locale.ROOT keeps the result the same on every device language; e.g. "tv"
                    // becomes "TV".
                    Text(anime.kind.uppercase(Locale.ROOT), Modifier.fillMaxWidth(), color = colors.text.copy(alpha = 0.7f), fontSize = 12.sp, textAlign = TextAlign.Center)
                }
            }
        }
    }
}

/** A titled row of cards; an empty one is left out. */
private fun <T> LazyListScope.section(title: Any, items: List<T>, card: @Composable (T) -> Unit) {
    // An empty list adds no item at all, so the row gets neither a title nor an empty strip.
    if (items.isEmpty()) return
    item {
        Column(Modifier.padding(vertical = 8.dp)) {
            // An Int title is taken as a string resource id; any other title is printed with
            // toString.
            Text(if (title is Int) stringResource(title) else title.toString(), Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                color = LocalAppColors.current.text, fontSize = 18.sp)
            // The 16dp content padding lines the first card up with the title's 16dp indent.
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 16.dp)) {
                items(items) { card(it) }
            }
        }
    }
}

/** One "watching" rate: poster with the score, title, kind, episodes watched of all, +1 episode until the last, edit. */
@Composable
private fun UserRateCard(rate: UserRateUiModel, viewModel: HomeViewModel) {
    val textColor = LocalAppColors.current.text
    // Tapping anywhere on the card opens the rated anime by its animeId.
    Row(Modifier.width(280.dp).clip(RoundedCornerShape(6.dp)).clickable { viewModel.onAnimeClick(rate.animeId) }) {
        Box {
            AsyncImage(rate.imageUrl, null, Modifier.size(100.dp, 150.dp))
            // The badge is the score and a star, e.g. "8 ★", in white on the shadow colour at the
            // poster's bottom-left.
            Text("${rate.score} \u2605", Modifier.align(Alignment.BottomStart).clip(RoundedCornerShape(6.dp))
                .background(colorResource(R.color.background_shadow)).padding(8.dp, 4.dp), Color.White)
        }
        Column(Modifier.padding(start = 8.dp).weight(1f)) {
            Text(rate.title, color = textColor, fontWeight = FontWeight.Bold, maxLines = 2)
            Text(rate.subtitle, color = textColor, fontSize = 12.sp)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("${rate.watched}/${rate.total}", Modifier.weight(1f), color = textColor, fontWeight = FontWeight.Bold)
                // +1 shows while watched has not reached total, and always when total is 0; e.g.
                // 11/12 shows it, 12/12 hides it.
                if (rate.total == 0 || rate.total != rate.watched) {
                    IconButton({ viewModel.onIncrement(rate) }) { Icon(Icons.Default.Add, "+1") }
                }
                // tryEmit does not suspend, so it can be called from this click lambda; its
                // Boolean result is not checked.
                IconButton({ viewModel.effect.tryEmit(HomeEffect.OnEditRate(UserRateParams(rate.title, rate.animeId, rate.id))) }) { Icon(Icons.Default.Edit, "Edit") }
            }
            // The progress is watched divided by total, e.g. 6 of 12 gives 0.5; a total of 0 gives
            // 0 and keeps the fraction finite.
            LinearProgressIndicator({ if (rate.total == 0) 0f else rate.watched.toFloat() / rate.total }, Modifier.fillMaxWidth())
        }
    }
}
