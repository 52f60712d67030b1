package app.storage.dao

import com.nortevik.data.model.db.UserRateLocal
import m2.*
import o7.l_2

/**
 * Writes a UserRateLocal into the 26 placeholders of z(). Indices are one-based and must follow
 * the column order listed in z().
 */
class UserRateInsertAdapter : l_2<UserRateLocal>() {

  override fun r(statement: d_2, entity: UserRateLocal) {
    statement.g(index = 1, value = entity.id)
    statement.g(index = 2, value = entity.score)
    statement.a0(index = 3, value = entity.status)
    statement.a0(index = 4, value = entity.text)
    statement.g(index = 5, value = entity.episodes)
    statement.g(index = 6, value = entity.chapters)
    statement.g(index = 7, value = entity.volumes)
    statement.a0(index = 8, value = entity.textHTML)
    statement.g(index = 9, value = entity.rewatches)
    statement.g(index = 10, value = entity.createdAtTimestamp)
    statement.g(index = 11, value = entity.updatedAtTimestamp)
    // Anime and image fields are flattened into the same row. A null anime writes a(index) for all
    // fifteen of columns 12 to 26.
    val _tmpAnime = entity.anime
    if (_tmpAnime != null) {
      statement.g(index = 12, value = _tmpAnime.id)
      statement.a0(index = 13, value = _tmpAnime.name)
      statement.a0(index = 14, value = _tmpAnime.russian)
      statement.a0(index = 15, value = _tmpAnime.url)
      statement.a0(index = 16, value = _tmpAnime.kind)
      statement.f0(index = 17, value = _tmpAnime.score)
      statement.a0(index = 18, value = _tmpAnime.status)
      // episodes and episodesAired are widened to Long here. The query narrows them back with
      // toInt.
      statement.g(index = 19, value = _tmpAnime.episodes.toLong())
      statement.g(index = 20, value = _tmpAnime.episodesAired.toLong())
      statement.g(index = 21, value = _tmpAnime.airedOnTimestamp)
      statement.g(index = 22, value = _tmpAnime.releasedOnTimestamp)
      val _tmpImage = _tmpAnime.image
      // A null image only affects columns 23 to 26; the anime columns above are still written.
      if (_tmpImage != null) {
        statement.a0(index = 23, value = _tmpImage.original)
        statement.a0(index = 24, value = _tmpImage.preview)
        statement.a0(index = 25, value = _tmpImage.x96)
        statement.a0(index = 26, value = _tmpImage.x48)
      } else {
        statement.a(index = 23)
        statement.a(index = 24)
        statement.a(index = 25)
        statement.a(index = 26)
      }
    } else {
      statement.a(index = 12)
      statement.a(index = 13)
      statement.a(index = 14)
      statement.a(index = 15)
      statement.a(index = 16)
      statement.a(index = 17)
      statement.a(index = 18)
      statement.a(index = 19)
      statement.a(index = 20)
      statement.a(index = 21)
      statement.a(index = 22)
      statement.a(index = 23)
      statement.a(index = 24)
      statement.a(index = 25)
      statement.a(index = 26)
    }
  }

  /**
   * OR REPLACE makes a row that conflicts on a unique or primary key replace the old row, rather
   * than making the insert fail.
   */
  override fun z(): String =
    "INSERT OR REPLACE INTO `user_rate` (`id`,`score`,`status`,`text`,`episodes`,`chapters`,`volumes`,`text_html`,`rewatches`,`created_at`,`updated_at`,`anime_id`,`name`,`russian`,`url`,`kind`,`anime_score`,`anime_status`,`anime_episodes`,`anime_episodes_aired`,`aired_on`,`released_on`,`original`,`preview`,`x96`,`x48`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
}
