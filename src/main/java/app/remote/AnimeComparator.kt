package app.remote

import app.anime.entity.Anime

/** The anime whose next episode airs first comes first. */
class AnimeComparator : Comparator<Anime> by compareBy({ it.next_episode_at })
