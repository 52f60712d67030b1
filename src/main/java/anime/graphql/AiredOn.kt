package anime.graphql

/**
 * date is typed Any? and stays null when the reader never supplies it.
 */
public data class AiredOn(
  public val `date`: Any?,
)

/** The release date, read the same way as [AiredOn]. */
public data class ReleasedOn(
  public val `date`: Any?,
)
