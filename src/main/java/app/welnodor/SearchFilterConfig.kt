package app.welnodor

import app.strings.StringProvider

/** What the season section is built from. */
class SearchFilterConfig(val resourceProvider: StringProvider)
