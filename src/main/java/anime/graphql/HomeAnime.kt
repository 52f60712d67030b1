/*
 * Holds one anime's fields as read by HomeAnimeAdapter; id, name, url, episodes and episodesAired
 * are non-null and the rest nullable.
 */
package anime.graphql

import com.apollographql.apollo.api.Fragment
import types.AnimeKind
import types.AnimeStatus

/**
 * nextEpisodeAt is typed Any?, so callers must check what value the reader produced before using
 * it.
 */
public data class HomeAnime(
  public val id: String,
  public val name: String,
  public val russian: String?,
  public val english: String?,
  public val url: String,
  public val kind: AnimeKind?,
  public val status: AnimeStatus?,
  public val score: Double?,
  public val episodes: Int,
  public val episodesAired: Int,
  public val nextEpisodeAt: Any?,
  public val airedOn: AiredOn?,
  public val releasedOn: ReleasedOn?,
  public val poster: Poster?,
  public val description: String?,
  public val descriptionHtml: String?,
) : Fragment.Data
