package anime.graphql

import f3.W

public object AiredOnAdapter : b3.a_2<AiredOn> {
  public val KEYS: List<String> = listOf(
    "date"
  )

  override fun d(reader: f3.e_2, customScalarAdapters: b3.h): AiredOn {
    var date: Any? = null
    while (true) {
      // Any result other than 0 ends the object; date stays null if never seen.
      if (reader.W(KEYS) == 0) date = b3.c_2.g.d(reader,
          customScalarAdapters)
      else {
        return AiredOn(date = date)
      }
    }
  }
}
