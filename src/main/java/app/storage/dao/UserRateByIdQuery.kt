/*
 * Loads at most one user_rate row by id and maps it to a UserRateLocal that carries an optional
 * embedded AnimeLocal, which in turn carries an optional ImageLocal. It prepares the query, binds
 * the id and resolves every column index by name. It then steps once and returns null when no row
 * matches. The embedded anime is null only when all fifteen anime-side columns are NULL. The image
 * is null only when its four columns are NULL. The statement is closed in every case, whether
 * mapping returns or throws.
 */
package app.storage.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.nortevik.data.model.db.AnimeLocal
import com.nortevik.data.model.db.ImageLocal
import com.nortevik.data.model.db.UserRateLocal

/**
 * The id is captured at construction, so the same instance can be run against any connection it is
 * given.
 */
class UserRateByIdQuery(
    val `$id`: Long,
) : (SQLiteConnection) -> UserRateLocal? {
    override fun invoke(_connection: SQLiteConnection): UserRateLocal? {
        // SELECT * returns columns in table order, which is why each index below is looked up by
        // name rather than assumed.
        val _stmt_1: SQLiteStatement = _connection.prepare("SELECT * FROM 'user_rate' WHERE id = ?")
        try {
            var _argIndex: Int = 1
            val _tmp: Long = `$id`
            // Only one placeholder exists, so the id always binds at position 1.
            _stmt_1.bindLong(_argIndex, _tmp)
            // Each lookup throws if the column is absent, so a table missing any of these 26 names
            // fails here, before any value is read.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_1, "id")
            val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt_1, "score")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt_1, "status")
            val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt_1, "text")
            val _columnIndexOfEpisodes: Int = getColumnIndexOrThrow(_stmt_1, "episodes")
            val _columnIndexOfChapters: Int = getColumnIndexOrThrow(_stmt_1, "chapters")
            val _columnIndexOfVolumes: Int = getColumnIndexOrThrow(_stmt_1, "volumes")
            val _columnIndexOfTextHtml: Int = getColumnIndexOrThrow(_stmt_1, "text_html")
            val _columnIndexOfRewatches: Int = getColumnIndexOrThrow(_stmt_1, "rewatches")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt_1, "created_at")
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt_1, "updated_at")
            // The anime's own id, score, status and episodes are stored under anime_-prefixed
            // names; the _1 suffixes keep their indices apart from the user_rate columns of the
            // same property name.
            val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt_1, "anime_id")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt_1, "name")
            val _columnIndexOfRussian: Int = getColumnIndexOrThrow(_stmt_1, "russian")
            val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt_1, "url")
            val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt_1, "kind")
            val _columnIndexOfScore_1: Int = getColumnIndexOrThrow(_stmt_1, "anime_score")
            val _columnIndexOfStatus_1: Int = getColumnIndexOrThrow(_stmt_1, "anime_status")
            val _columnIndexOfEpisodes_1: Int = getColumnIndexOrThrow(_stmt_1, "anime_episodes")
            val _columnIndexOfEpisodesAired: Int = getColumnIndexOrThrow(_stmt_1, "anime_episodes_aired")
            val _columnIndexOfAiredOn: Int = getColumnIndexOrThrow(_stmt_1, "aired_on")
            val _columnIndexOfReleasedOn: Int = getColumnIndexOrThrow(_stmt_1, "released_on")
            val _columnIndexOfOriginal: Int = getColumnIndexOrThrow(_stmt_1, "original")
            val _columnIndexOfPreview: Int = getColumnIndexOrThrow(_stmt_1, "preview")
            val _columnIndexOfX96: Int = getColumnIndexOrThrow(_stmt_1, "x96")
            val _columnIndexOfX48: Int = getColumnIndexOrThrow(_stmt_1, "x48")
            val _result: UserRateLocal?
            if (_stmt_1.step()) {
                val _tmp_1: Long
                _tmp_1 = _stmt_1.getLong(_columnIndexOfId)
                val _tmp_2: Long
                // The user rate's score is read as an integer, while the embedded anime's score is
                // read later as a floating-point value.
                _tmp_2 = _stmt_1.getLong(_columnIndexOfScore)
                val __tmp_status: String
                __tmp_status = _stmt_1.getText(_columnIndexOfStatus)
                val __tmp_text: String
                __tmp_text = _stmt_1.getText(_columnIndexOfText)
                val _tmp_5: Long
                _tmp_5 = _stmt_1.getLong(_columnIndexOfEpisodes)
                val _tmp_6: Long
                _tmp_6 = _stmt_1.getLong(_columnIndexOfChapters)
                val _tmp_7: Long
                _tmp_7 = _stmt_1.getLong(_columnIndexOfVolumes)
                val _tmp_8: String
                _tmp_8 = _stmt_1.getText(_columnIndexOfTextHtml)
                val _tmp_9: Long
                _tmp_9 = _stmt_1.getLong(_columnIndexOfRewatches)
                val _tmp_10: Long
                // Both timestamps pass through as raw Long values with no conversion.
                _tmp_10 = _stmt_1.getLong(_columnIndexOfCreatedAt)
                val _tmp_11: Long
                _tmp_11 = _stmt_1.getLong(_columnIndexOfUpdatedAt)
                val _tmp_12: AnimeLocal?
                val _tmp_13: Boolean
                // These nested checks leave _tmp_13 true only when every anime-side column,
                // including the four image columns, is NULL. The first non-NULL column sets it to
                // false and stops the checks. For example, a row whose anime_id is NULL but whose
                // name holds text still counts as having an anime.
                if (_stmt_1.isNull(_columnIndexOfId_1)) {
                    if (_stmt_1.isNull(_columnIndexOfName)) {
                        if (_stmt_1.isNull(_columnIndexOfRussian)) {
                            if (_stmt_1.isNull(_columnIndexOfUrl)) {
                                if (_stmt_1.isNull(_columnIndexOfKind)) {
                                    if (_stmt_1.isNull(_columnIndexOfScore_1)) {
                                        if (_stmt_1.isNull(_columnIndexOfStatus_1)) {
                                            if (_stmt_1.isNull(_columnIndexOfEpisodes_1)) {
                                                if (_stmt_1.isNull(_columnIndexOfEpisodesAired)) {
                                                    if (_stmt_1.isNull(_columnIndexOfAiredOn)) {
                                                        if (_stmt_1.isNull(_columnIndexOfReleasedOn)) {
                                                            if (_stmt_1.isNull(_columnIndexOfOriginal)) {
                                                                if (_stmt_1.isNull(_columnIndexOfPreview)) {
                                                                    if (_stmt_1.isNull(_columnIndexOfX96)) {
                                                                        _tmp_13 = _stmt_1.isNull(_columnIndexOfX48)
                                                                    } else {
                                                                        _tmp_13 = false
                                                                    }
                                                                } else {
                                                                    _tmp_13 = false
                                                                }
                                                            } else {
                                                                _tmp_13 = false
                                                            }
                                                        } else {
                                                            _tmp_13 = false
                                                        }
                                                    } else {
                                                        _tmp_13 = false
                                                    }
                                                } else {
                                                    _tmp_13 = false
                                                }
                                            } else {
                                                _tmp_13 = false
                                            }
                                        } else {
                                            _tmp_13 = false
                                        }
                                    } else {
                                        _tmp_13 = false
                                    }
                                } else {
                                    _tmp_13 = false
                                }
                            } else {
                                _tmp_13 = false
                            }
                        } else {
                            _tmp_13 = false
                        }
                    } else {
                        _tmp_13 = false
                    }
                } else {
                    _tmp_13 = false
                }
                // When any anime column has a value, all the others are read as well, including
                // ones that may be NULL.
                if (_tmp_13) {
                    _tmp_12 = null
                } else {
                    val __tmp_id: Long
                    __tmp_id = _stmt_1.getLong(_columnIndexOfId_1)
                    val __tmp_name: String
                    __tmp_name = _stmt_1.getText(_columnIndexOfName)
                    val __tmp_russian: String
                    __tmp_russian = _stmt_1.getText(_columnIndexOfRussian)
                    val __tmp_image: ImageLocal?
                    val _tmp_14: Boolean
                    // The image check looks only at its own four columns, so an anime whose id and
                    // name are present but whose four image columns are all NULL gets a null
                    // image.
                    if (_stmt_1.isNull(_columnIndexOfOriginal)) {
                        if (_stmt_1.isNull(_columnIndexOfPreview)) {
                            if (_stmt_1.isNull(_columnIndexOfX96)) {
                                _tmp_14 = _stmt_1.isNull(_columnIndexOfX48)
                            } else {
                                _tmp_14 = false
                            }
                        } else {
                            _tmp_14 = false
                        }
                    } else {
                        _tmp_14 = false
                    }
                    if (_tmp_14) {
                        __tmp_image = null
                    } else {
                        // Once any one image column has a value, all four are read as non-null
                        // Strings.
                        val _tmp_15: String
                        _tmp_15 = _stmt_1.getText(_columnIndexOfOriginal)
                        val _tmp_16: String
                        _tmp_16 = _stmt_1.getText(_columnIndexOfPreview)
                        val _tmp_17: String
                        _tmp_17 = _stmt_1.getText(_columnIndexOfX96)
                        val _tmp_18: String
                        _tmp_18 = _stmt_1.getText(_columnIndexOfX48)
                        __tmp_image = ImageLocal(_tmp_15, _tmp_16, _tmp_17, _tmp_18)
                    }
                    val __tmp_url: String
                    __tmp_url = _stmt_1.getText(_columnIndexOfUrl)
                    val __tmp_kind: String
                    __tmp_kind = _stmt_1.getText(_columnIndexOfKind)
                    val __tmp_score: Float
                    val _tmp_19: Double
                    // The score is read as a Double and narrowed to Float, so digits beyond Float
                    // precision are dropped; a value such as 8.75 survives exactly.
                    _tmp_19 = _stmt_1.getDouble(_columnIndexOfScore_1)
                    __tmp_score = _tmp_19.toFloat()
                    val __tmp_status_1: String
                    __tmp_status_1 = _stmt_1.getText(_columnIndexOfStatus_1)
                    val __tmp_episodes: Int
                    val _tmp_20: Long
                    _tmp_20 = _stmt_1.getLong(_columnIndexOfEpisodes_1)
                    // toInt keeps only the low 32 bits of the Long, so a stored value of
                    // 4294967297 becomes 1.
                    __tmp_episodes = _tmp_20.toInt()
                    val __tmp_episodesAired: Int
                    val _tmp_21: Long
                    _tmp_21 = _stmt_1.getLong(_columnIndexOfEpisodesAired)
                    __tmp_episodesAired = _tmp_21.toInt()
                    val __tmp_airedOn: Long
                    __tmp_airedOn = _stmt_1.getLong(_columnIndexOfAiredOn)
                    val __tmp_releasedOn: Long
                    __tmp_releasedOn = _stmt_1.getLong(_columnIndexOfReleasedOn)
                    // The arguments are positional: the image comes fourth, between russian and
                    // url, rather than in the column order above.
                    val it_1: AnimeLocal = AnimeLocal(__tmp_id, __tmp_name, __tmp_russian,
                            __tmp_image, __tmp_url, __tmp_kind, __tmp_score, __tmp_status_1,
                            __tmp_episodes, __tmp_episodesAired, __tmp_airedOn,
                            __tmp_releasedOn)
                    _tmp_12 = it_1
                }
                // The last argument is the embedded anime, which is null when all of its columns
                // were NULL.
                _result = UserRateLocal(_tmp_1, _tmp_2, __tmp_status, __tmp_text, _tmp_5, _tmp_6,
                        _tmp_7, _tmp_8, _tmp_9, _tmp_10, _tmp_11, _tmp_12)
            } else {
                // A missing id yields null rather than an exception.
                _result = null
            }
            return _result
        } finally {
            // The close runs even when a column lookup or a read throws, so the statement is
            // released on every path.
            _stmt_1.close()
        }
    }
}
