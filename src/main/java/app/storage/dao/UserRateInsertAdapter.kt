/*
 * Room insert adapter that stores a UserRateLocal as one flat row of the user_rate table,
 * replacing an existing row on a primary-key or unique conflict. bind fills the statement from the
 * entity and from its nested anime and image, and createQuery gives the SQL whose column list
 * fixes the index of each value. UserRateQuery reads the same columns by name and rebuilds the
 * nesting from which of them are null.
 */
package app.storage.dao

import com.nortevik.data.model.db.UserRateLocal
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Writes a UserRateLocal into the 26 placeholders of createQuery(). Indices are one-based and must follow
 * the column order listed in createQuery().
 */
class UserRateInsertAdapter : EntityInsertAdapter<UserRateLocal>() {

  override fun bind(statement: SQLiteStatement, entity: UserRateLocal) {
    // Indices 1 to 11 hold the rate's own fields and are bound whatever anime holds.
    statement.bindLong(index = 1, value = entity.id)
    statement.bindLong(index = 2, value = entity.score)
    statement.bindText(index = 3, value = entity.status)
    statement.bindText(index = 4, value = entity.text)
    statement.bindLong(index = 5, value = entity.episodes)
    statement.bindLong(index = 6, value = entity.chapters)
    statement.bindLong(index = 7, value = entity.volumes)
    statement.bindText(index = 8, value = entity.textHTML)
    statement.bindLong(index = 9, value = entity.rewatches)
    statement.bindLong(index = 10, value = entity.createdAtTimestamp)
    statement.bindLong(index = 11, value = entity.updatedAtTimestamp)
    // Anime and image fields are flattened into the same row. A null anime writes bindNull(index) for all
    // fifteen of columns 12 to 26.
    val _tmpAnime = entity.anime
    if (_tmpAnime != null) {
      statement.bindLong(index = 12, value = _tmpAnime.id)
      statement.bindText(index = 13, value = _tmpAnime.name)
      statement.bindText(index = 14, value = _tmpAnime.russian)
      statement.bindText(index = 15, value = _tmpAnime.url)
      statement.bindText(index = 16, value = _tmpAnime.kind)
      // score is bound as a float; UserRateQuery reads it back with getDouble and toFloat.
      statement.bindFloat(index = 17, value = _tmpAnime.score)
      statement.bindText(index = 18, value = _tmpAnime.status)
      // episodes and episodesAired are widened to Long for bindLong; UserRateQuery narrows them
      // back with toInt.
      statement.bindLong(index = 19, value = _tmpAnime.episodes.toLong())
      statement.bindLong(index = 20, value = _tmpAnime.episodesAired.toLong())
      statement.bindLong(index = 21, value = _tmpAnime.airedOnTimestamp)
      statement.bindLong(index = 22, value = _tmpAnime.releasedOnTimestamp)
      val _tmpImage = _tmpAnime.image
      // A non-null anime with a null image writes nulls only to 23 to 26; anime_id is then
      // non-null, so UserRateQuery still builds the anime and leaves its image null.
      if (_tmpImage != null) {
        statement.bindText(index = 23, value = _tmpImage.original)
        statement.bindText(index = 24, value = _tmpImage.preview)
        statement.bindText(index = 25, value = _tmpImage.x96)
        statement.bindText(index = 26, value = _tmpImage.x48)
      } else {
        statement.bindNull(index = 23)
        statement.bindNull(index = 24)
        statement.bindNull(index = 25)
        statement.bindNull(index = 26)
      }
    } else {
      statement.bindNull(index = 12)
      statement.bindNull(index = 13)
      statement.bindNull(index = 14)
      statement.bindNull(index = 15)
      statement.bindNull(index = 16)
      statement.bindNull(index = 17)
      statement.bindNull(index = 18)
      statement.bindNull(index = 19)
      statement.bindNull(index = 20)
      statement.bindNull(index = 21)
      statement.bindNull(index = 22)
      statement.bindNull(index = 23)
      statement.bindNull(index = 24)
      statement.bindNull(index = 25)
      statement.bindNull(index = 26)
    }
  }

  /**
   * There are 26 named columns and 26 placeholders, so a new column needs a placeholder, a bind
   * call at its position and a matching name in UserRateQuery.
   */
  override fun createQuery(): String =
    "INSERT OR REPLACE INTO `user_rate` (`id`,`score`,`status`,`text`,`episodes`,`chapters`,`volumes`,`text_html`,`rewatches`,`created_at`,`updated_at`,`anime_id`,`name`,`russian`,`url`,`kind`,`anime_score`,`anime_status`,`anime_episodes`,`anime_episodes_aired`,`aired_on`,`released_on`,`original`,`preview`,`x96`,`x48`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
}
