package anime.graphql

/**
 * All three fields are non-null; PosterAdapter passes any missing one to missingField.
 */
public data class Poster(
  public val id: String,
  public val originalUrl: String,
  public val mainUrl: String,
)
