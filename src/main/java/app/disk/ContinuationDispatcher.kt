/*
 * Each instance pairs a receiver with an id, and invoke runs the branch for that id after casting
 * the receiver and argument to the types that branch needs. Depending on the id, a branch sets
 * flags or values on the receiver, launches view-model work, reads the first account row from a
 * SQLite connection, draws or configures a graphics layer, computes an item key, or formats
 * collection and map elements as text. Most branches return Unit, while ids 6, 14, 17 and the
 * fallback return a value. If the receiver or argument has the wrong type for the id, the cast
 * throws ClassCastException.
 */
package app.disk

import app.actions.UiAction
import app.adapters.AdapterHolder
import app.details.DetailsActionHandler
import app.dispatch.DispatchActionHandler
import app.dispatch.DispatchFragment
import app.dispatch.DispatchViewModel
import app.dispatch.ViewModelActionLambda
import app.feed.lazylist.RowItemContent
import app.lists.KeyedItemList
import app.ui3.ProfileErrorLambda
import profile.ProfileViewModel
import app.search.SearchQueryHolder
import app.settings.SettingsViewModel
import app.storage.dao.AccountDao
import com.nortevik.data.model.db.AccountLocal
import com.nortevik.presentation.features.details.AnimeDetailsFragment
import e2.u_2
import o0.G_2
import s.f0_2
import S.q1_2
import V.R0_2

/** Bodies of several single-argument lambdas; [id] selects which one runs. */
class ContinuationDispatcher(@JvmField val receiver: Any?, @JvmField val id: Int) : (Any?) -> Any? {

    /**
     * Any id outside 0 to 17 falls through to the map-entry formatting branch, so an unexpected id
     * fails there with a ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                (receiver as DiskCache).hasJournalErrors = true
                Unit
            }

            1 -> {
                val scope = p1 as B.i
                val holder = receiver as AdapterHolder
                // The item count is read on each call, so the value passed along follows the
                // holder's current list.
                val size = holder.items.size
                val content = RowItemContent(holder, 0)
                B.i.q(scope, size, null, d0.d_2(-1490119657, content, true), 6)
                Unit
            }

            2 -> {
                val action = p1 as UiAction
                // The view model is reached through the fragment's lazy property, so the first
                // call may create it; the action is wrapped with it and handed to launch.
                val viewModel = (receiver as DispatchActionHandler).fragment.viewModelLazy.value as DispatchViewModel
                viewModel.launch(ViewModelActionLambda(viewModel, action, null, 0))
                Unit
            }

            3 -> {
                o7.d_2.u(receiver as DispatchFragment).p()
                Unit
            }

            4 -> {
                val text = p1 as String
                val holder = receiver as SearchQueryHolder
                // The flag is set before the new query is stored, so anything reacting to the
                // query value already sees isEdited as true.
                holder.isEdited = true
                holder.query.value = text
                Unit
            }

            5 -> {
                val error = p1 as Throwable
                val viewModel = receiver as ProfileViewModel
                // The error-handling lambda is launched first, and the throwable is then logged
                // with a fixed message.
                viewModel.launch(ProfileErrorLambda(viewModel, null, 1))
                viewModel.logError("Error during fetch of profile on profile page", error)
                Unit
            }

            6 -> {
                val connection = p1 as androidx.sqlite.SQLiteConnection
                // Although the query selects every row, the statement is stepped only once, so
                // only the first row is read and an empty table yields null.
                val statement = connection.prepare("SELECT `account`.`id` AS `id`, `account`.`nickname` AS `nickname`, `account`.`avatar` AS `avatar`, `account`.`last_online` AS `last_online`, `account`.`name` AS `name`, `account`.`sex` AS `sex`, `account`.`anime_stats` AS `anime_stats`, `account`.`anime_scores` AS `anime_scores`, `account`.`anime_types` AS `anime_types` FROM 'account'")
                try {
                    var account: AccountLocal? = null
                    if (statement.step()) {
                        val accountId = statement.getLong(0)
                        val nickname = statement.getText(1)
                        val avatar = statement.getText(2)
                        val lastOnline = statement.getText(3)
                        val name = statement.getText(4)
                        val sex = statement.getText(5)
                        // Columns 1 to 5 are read without a null check, but columns 6 to 8 are
                        // checked with isNull; a SQL NULL gives a null field, while text that the
                        // adapter parses to null gives an empty list.
                        val animeStatsJson = if (statement.isNull(6)) null else statement.getText(6)
                        val dao = receiver as AccountDao
                        val animeStats = if (animeStatsJson == null) {
                            null
                        } else {
                            dao.statsConverter.adapter.a(animeStatsJson) ?: emptyList()
                        }
                        val animeScoresJson = if (statement.isNull(7)) null else statement.getText(7)
                        val animeScores = if (animeScoresJson == null) {
                            null
                        } else {
                            dao.scoresConverter.adapter.a(animeScoresJson) ?: emptyList()
                        }
                        val animeTypesJson = if (statement.isNull(8)) null else statement.getText(8)
                        val animeTypes = if (animeTypesJson == null) {
                            null
                        } else {
                            dao.scoresConverter.adapter.a(animeTypesJson) ?: emptyList()
                        }
                        account = AccountLocal(accountId, nickname, avatar, lastOnline, name, sex, animeStats, animeScores, animeTypes)
                    }
                    account
                } finally {
                    statement.close()
                }
            }

            7 -> {
                val drawScope = p1 as q0.e_2
                // The fill runs only when the receiver's colour differs from o0.q_2.l.
                val color = ((receiver as R0_2).value as o0.q_2).a
                if (!o0.q_2.c(color, o0.q_2.l)) {
                    q0.e_2.T(drawScope, color, 0L, 0L, 0.0f, 126)
                }
                Unit
            }

            8 -> {
                val layer = p1 as G_2
                val progress = ((receiver as s.b_2).e() as Number).toFloat()
                val numerator = q1_2.d(layer, progress)
                val denominator = q1_2.e(layer, progress)
                // A zero denominator falls back to 1.0 instead of dividing. For example, 2 and 4
                // give 0.5, while 3 and 0 give 1.0.
                layer.j(if (denominator == 0.0f) 1.0f else numerator / denominator)
                layer.t(q1_2.c)
                Unit
            }

            9 -> {
                (p1 as G_2).a(((receiver as f0_2).x.value as Number).toFloat())
                Unit
            }

            10 -> {
                val text = p1 as String
                (receiver as SettingsViewModel).onOptionSelected(text)
                Unit
            }

            11 -> {
                m0.i.a(receiver as m0.i)
                Unit
            }

            12 -> {
                (receiver as u_2).g = p1 as n2.a_2
                Unit
            }

            13 -> {
                (receiver as t7.g_2).b(1001, null)
                Unit
            }

            14 -> {
                val index = p1 as Int
                val items = (receiver as KeyedItemList).items
                // The key is the item's id plus its value's hash, so an id of 5 and a hash of 10
                // give 15; an index outside the list throws.
                items[index].id + items[index].value.hashCode()
            }

            15 -> {
                o7.d_2.u(receiver as AnimeDetailsFragment).p()
                Unit
            }

            16 -> {
                val action = p1 as UiAction
                val viewModel = (receiver as DetailsActionHandler).fragment.viewModel
                viewModel.launch(ViewModelActionLambda(action, viewModel, null, 9))
                Unit
            }

            // Identity is compared rather than equality, so a collection that contains itself
            // prints a placeholder instead of recursing forever.
            17 -> if (p1 === receiver) "(this Collection)" else p1.toString()

            else -> {
                // Formats the entry as key=value, for example ("a", 1) as "a=1", and replaces a
                // key or value that is the map itself with "(this Map)".
                val entry = p1 as Map.Entry<*, *>
                val map = receiver
                val key = entry.key
                val builder = StringBuilder()
                    .append(if (key === map) "(this Map)" else key.toString())
                    .append('=')
                val value = entry.value
                builder.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
        }
    }
}
