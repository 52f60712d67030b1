package app.anime.entity

import app.anime.AnimeDetails
import com.nortevik.data.model.AnimeBriefRemote

/** An anime's page: its facts and videos from the REST answer, its characters, screenshots and related titles from the Details query. */
data class AnimeDetailsFullEntity(val anime: AnimeBriefRemote, val details: AnimeDetails, val videos: List<VideoEntity> = emptyList())
