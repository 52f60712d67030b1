package anime.graphql

/**
 * date is typed Any? and stays null when the reader never supplies it.
 */
public data class AiredOn(
  public val `date`: Any?,
)
