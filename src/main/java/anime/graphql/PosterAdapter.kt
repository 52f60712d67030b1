package anime.graphql

import f3.W

public object PosterAdapter : b3.a_2<Poster> {
  public val KEYS: List<String> = listOf(
    "id",
    "originalUrl",
    "mainUrl"
  )

  override fun d(reader: f3.e_2, customScalarAdapters: b3.h): Poster {
    var id: String? = null
    var originalUrl: String? = null
    var mainUrl: String? = null
    while (true) {
      // The result indexes KEYS, so reordering KEYS changes which variable gets each value; other
      // results end the loop.
      when (reader.W(KEYS)) {
        0 -> id = b3.c_2.a.d(reader, customScalarAdapters)
        1 -> originalUrl = b3.c_2.a.d(reader, customScalarAdapters)
        2 -> mainUrl = b3.c_2.a.d(reader, customScalarAdapters)
        else -> break
      }
    }
    // Fields never read fall back to o7.d_2.F with their name.
    return Poster(
      id = id ?: o7.d_2.F(reader, "id"),
      originalUrl = originalUrl ?: o7.d_2.F(reader, "originalUrl"),
      mainUrl = mainUrl ?: o7.d_2.F(reader, "mainUrl")
    )
  }
}
