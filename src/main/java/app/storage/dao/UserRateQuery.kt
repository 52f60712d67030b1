/*
 * One function type that runs one of several operations chosen by kind, with arg as its single
 * string input and the invoke argument cast to a type that depends on the branch. Kinds 0 and 1
 * take a SQLiteConnection. Kind 0 deletes user_rate rows whose status equals arg. Kind 1 reads
 * those rows into UserRateLocal objects and rebuilds the nested anime and image from the flat
 * columns that UserRateInsertAdapter writes. Kinds 2 to 4 and any kind not listed set
 * accessibility semantics from arg, and kind 5 combines arg with a string argument.
 */
package app.storage.dao

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.traversalIndex
import com.nortevik.data.model.db.AnimeLocal
import com.nortevik.data.model.db.ImageLocal
import com.nortevik.data.model.db.UserRateLocal
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class UserRateQuery(
  val arg: String,
  val kind: Int,
) : (Any?) -> Any? {

  @Suppress("ConvertCallChainIntoSequence")
  override operator fun invoke(__connection: Any?): Any? {
    when (kind) {
      0 -> {
        // The cast throws ClassCastException when the argument is not a SQLiteConnection.
        val _connection = __connection as SQLiteConnection
        val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM 'user_rate' WHERE status = ?")
        try {
          // arg binds to the only placeholder at one-based index 1, and a single step runs the
          // DELETE, which returns no rows.
          _stmt.bindText(1, arg)
          _stmt.step()
        } finally {
          // The finally block closes the statement whether bindText or step succeeds or throws.
          _stmt.close()
        }
        return Unit
      }
      1 -> {
        val _connection = __connection as SQLiteConnection
        // SELECT * leaves the column order to the table, so each index below is looked up by name
        // rather than assumed.
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM 'user_rate' WHERE status = ?")
        try {
          _stmt.bindText(1, arg)
          // A column name missing from the result makes this throw before any row is read.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
          val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
          val _columnIndexOfEpisodes: Int = getColumnIndexOrThrow(_stmt, "episodes")
          val _columnIndexOfChapters: Int = getColumnIndexOrThrow(_stmt, "chapters")
          val _columnIndexOfVolumes: Int = getColumnIndexOrThrow(_stmt, "volumes")
          val _columnIndexOfTextHTML: Int = getColumnIndexOrThrow(_stmt, "text_html")
          val _columnIndexOfRewatches: Int = getColumnIndexOrThrow(_stmt, "rewatches")
          val _columnIndexOfCreatedAtTimestamp: Int = getColumnIndexOrThrow(_stmt, "created_at")
          val _columnIndexOfUpdatedAtTimestamp: Int = getColumnIndexOrThrow(_stmt, "updated_at")
          val _columnIndexOfAnimeId: Int = getColumnIndexOrThrow(_stmt, "anime_id")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfRussian: Int = getColumnIndexOrThrow(_stmt, "russian")
          val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
          val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
          // The anime's score, status and episodes come from prefixed columns, because the rate
          // has its own score, status and episodes columns.
          val _columnIndexOfScore_1: Int = getColumnIndexOrThrow(_stmt, "anime_score")
          val _columnIndexOfStatus_1: Int = getColumnIndexOrThrow(_stmt, "anime_status")
          val _columnIndexOfEpisodes_1: Int = getColumnIndexOrThrow(_stmt, "anime_episodes")
          val _columnIndexOfEpisodesAired: Int = getColumnIndexOrThrow(_stmt, "anime_episodes_aired")
          val _columnIndexOfAiredOnTimestamp: Int = getColumnIndexOrThrow(_stmt, "aired_on")
          val _columnIndexOfReleasedOnTimestamp: Int = getColumnIndexOrThrow(_stmt, "released_on")
          val _columnIndexOfOriginal: Int = getColumnIndexOrThrow(_stmt, "original")
          val _columnIndexOfPreview: Int = getColumnIndexOrThrow(_stmt, "preview")
          val _columnIndexOfX96: Int = getColumnIndexOrThrow(_stmt, "x96")
          val _columnIndexOfX48: Int = getColumnIndexOrThrow(_stmt, "x48")
          val _result: MutableList<UserRateLocal> = mutableListOf()
          // Each step moves to the next row and returns false after the last one, so a status with
          // no rows gives an empty list, not null.
          while (_stmt.step()) {
            val _item: UserRateLocal
            val _tmpId: Long
            _tmpId = _stmt.getLong(index = _columnIndexOfId)
            val _tmpScore: Long
            _tmpScore = _stmt.getLong(index = _columnIndexOfScore)
            val _tmpStatus: String
            _tmpStatus = _stmt.getText(index = _columnIndexOfStatus)
            val _tmpText: String
            _tmpText = _stmt.getText(index = _columnIndexOfText)
            val _tmpEpisodes: Long
            _tmpEpisodes = _stmt.getLong(index = _columnIndexOfEpisodes)
            val _tmpChapters: Long
            _tmpChapters = _stmt.getLong(index = _columnIndexOfChapters)
            val _tmpVolumes: Long
            _tmpVolumes = _stmt.getLong(index = _columnIndexOfVolumes)
            val _tmpTextHTML: String
            _tmpTextHTML = _stmt.getText(index = _columnIndexOfTextHTML)
            val _tmpRewatches: Long
            _tmpRewatches = _stmt.getLong(index = _columnIndexOfRewatches)
            val _tmpCreatedAtTimestamp: Long
            _tmpCreatedAtTimestamp = _stmt.getLong(index = _columnIndexOfCreatedAtTimestamp)
            val _tmpUpdatedAtTimestamp: Long
            _tmpUpdatedAtTimestamp = _stmt.getLong(index = _columnIndexOfUpdatedAtTimestamp)
            // anime is null only when isNull is true for all fifteen anime and image columns. If any
            // one is false, an AnimeLocal is built from the row.
            val _tmpAnime: AnimeLocal?
            if (
              _stmt.isNull(index = _columnIndexOfAnimeId) &&
              _stmt.isNull(index = _columnIndexOfName) &&
              _stmt.isNull(index = _columnIndexOfRussian) &&
              _stmt.isNull(index = _columnIndexOfUrl) &&
              _stmt.isNull(index = _columnIndexOfKind) &&
              _stmt.isNull(index = _columnIndexOfScore_1) &&
              _stmt.isNull(index = _columnIndexOfStatus_1) &&
              _stmt.isNull(index = _columnIndexOfEpisodes_1) &&
              _stmt.isNull(index = _columnIndexOfEpisodesAired) &&
              _stmt.isNull(index = _columnIndexOfAiredOnTimestamp) &&
              _stmt.isNull(index = _columnIndexOfReleasedOnTimestamp) &&
              _stmt.isNull(index = _columnIndexOfOriginal) &&
              _stmt.isNull(index = _columnIndexOfPreview) &&
              _stmt.isNull(index = _columnIndexOfX96) &&
              _stmt.isNull(index = _columnIndexOfX48)
            ) {
              _tmpAnime = null
            } else {
              // From here every anime column is read with non-null getters. For example, a row
              // written for an anime with a null image has a non-null anime_id but null original
              // to x48, so it reaches this branch and then takes the null-image branch below.
              val _tmpId_1: Long
              _tmpId_1 = _stmt.getLong(index = _columnIndexOfAnimeId)
              val _tmpName: String
              _tmpName = _stmt.getText(index = _columnIndexOfName)
              val _tmpRussian: String
              _tmpRussian = _stmt.getText(index = _columnIndexOfRussian)
              val _tmpImage: ImageLocal?
              if (
                _stmt.isNull(index = _columnIndexOfOriginal) &&
                _stmt.isNull(index = _columnIndexOfPreview) &&
                _stmt.isNull(index = _columnIndexOfX96) &&
                _stmt.isNull(index = _columnIndexOfX48)
              ) {
                _tmpImage = null
              } else {
                val _tmpOriginal: String
                _tmpOriginal = _stmt.getText(index = _columnIndexOfOriginal)
                val _tmpPreview: String
                _tmpPreview = _stmt.getText(index = _columnIndexOfPreview)
                val _tmpX96: String
                _tmpX96 = _stmt.getText(index = _columnIndexOfX96)
                val _tmpX48: String
                _tmpX48 = _stmt.getText(index = _columnIndexOfX48)
                _tmpImage = ImageLocal(
                  original = _tmpOriginal,
                  preview = _tmpPreview,
                  x96 = _tmpX96,
                  x48 = _tmpX48,
                )
              }
              val _tmpUrl: String
              _tmpUrl = _stmt.getText(index = _columnIndexOfUrl)
              val _tmpKind: String
              _tmpKind = _stmt.getText(index = _columnIndexOfKind)
              val _tmpScore_1: Float
              // anime_score is read as a double and narrowed to Float, matching bindFloat in
              // UserRateInsertAdapter.
              _tmpScore_1 = _stmt.getDouble(index = _columnIndexOfScore_1).toFloat()
              val _tmpStatus_1: String
              _tmpStatus_1 = _stmt.getText(index = _columnIndexOfStatus_1)
              val _tmpEpisodes_1: Int
              // toInt keeps only the low 32 bits, so a stored 4294967297 becomes 1.
              _tmpEpisodes_1 = _stmt.getLong(index = _columnIndexOfEpisodes_1).toInt()
              val _tmpEpisodesAired: Int
              _tmpEpisodesAired = _stmt.getLong(index = _columnIndexOfEpisodesAired).toInt()
              val _tmpAiredOnTimestamp: Long
              _tmpAiredOnTimestamp = _stmt.getLong(index = _columnIndexOfAiredOnTimestamp)
              val _tmpReleasedOnTimestamp: Long
              _tmpReleasedOnTimestamp = _stmt.getLong(index = _columnIndexOfReleasedOnTimestamp)
              _tmpAnime = AnimeLocal(
                id = _tmpId_1,
                name = _tmpName,
                russian = _tmpRussian,
                image = _tmpImage,
                url = _tmpUrl,
                kind = _tmpKind,
                score = _tmpScore_1,
                status = _tmpStatus_1,
                episodes = _tmpEpisodes_1,
                episodesAired = _tmpEpisodesAired,
                airedOnTimestamp = _tmpAiredOnTimestamp,
                releasedOnTimestamp = _tmpReleasedOnTimestamp,
              )
            }
            _item = UserRateLocal(
              id = _tmpId,
              score = _tmpScore,
              status = _tmpStatus,
              text = _tmpText,
              episodes = _tmpEpisodes,
              chapters = _tmpChapters,
              volumes = _tmpVolumes,
              textHTML = _tmpTextHTML,
              rewatches = _tmpRewatches,
              createdAtTimestamp = _tmpCreatedAtTimestamp,
              updatedAtTimestamp = _tmpUpdatedAtTimestamp,
              anime = _tmpAnime,
            )
            // Rows are added in the order step returns them; the query has no ORDER BY.
            _result.add(_item)
          }
          // The return happens inside try, and the finally block still closes the statement before
          // the list reaches the caller.
          return _result
        } finally {
          _stmt.close()
        }
      }
      2 -> {
        (__connection as SemanticsPropertyReceiver).contentDescription = arg
        return Unit
      }
      3 -> {
        val receiver = __connection as SemanticsPropertyReceiver
        receiver.contentDescription = arg
        // The content description and Role.Image are written together; the default branch at the
        // end writes the same pair.
        receiver.role = Role.Image
        return Unit
      }
      4 -> {
        val receiver = __connection as SemanticsPropertyReceiver
        // arg is written as the pane title, then 0.0f as the traversal index.
        receiver.paneTitle = arg
        receiver.traversalIndex = 0.0f
        return Unit
      }
      5 -> {
        // The argument is cast to String, so any other input throws ClassCastException.
        var text = arg
        val part = __connection as String
        // When part.isBlank() holds, the longer of the two strings is kept, and a tie goes to part.
        // For example, arg "abc" with part "abcd" gives "abcd", while part "ab" keeps "abc".
        if (part.isBlank()) {
          // For example, arg "ab" with a part of three spaces gives the spaces, because 3 >= 2,
          // while arg "abcd" with the same part keeps "abcd".
          if (part.length >= text.length) {
            text = part
          }
        } else {
          // Otherwise arg and part are concatenated, arg first.
          text = text + part
        }
        // arg itself is not changed and a new string is returned; arg "abc" with a non-blank part
        // "de" gives "abcde".
        return text
      }
      else -> {
        // Any kind not matched above, negative values included, writes the same semantics as kind
        // 3.
        val receiver = __connection as SemanticsPropertyReceiver
        receiver.contentDescription = arg
        receiver.role = Role.Image
        return Unit
      }
    }
  }
}
