/*
 * Runs Robolectric tests of the app's Retrofit and Apollo clients, as the app component builds
 * them, against the stub server that StubRule starts, points the base URL at and closes
 * afterwards. Tests that need a token sign in through the app's own code exchange. They check the
 * calendar's order, rate lists by status, the two-id details query, a rate's create, update, Room
 * round trip and deletion, and the error codes for unknown ids, missing tokens and unaccepted
 * tokens.
 */
package app.network

import app.anime.entity.TokenEntity
import app.anime.DetailsQuery
import types.RelationKind
import com.nortevik.StubRule
import com.nortevik.data.model.UserRateRequest
import com.nortevik.data.model.db.AnimeLocal
import com.nortevik.data.model.db.ImageLocal
import com.nortevik.data.model.db.UserRateLocal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's REST layer, as its component builds it, against the web service's stand-in. */
@RunWith(RobolectricTestRunner::class)
class WebServiceTest {
    // The rule signs out after each test: the token store outlives the test's application.
    @get:Rule
    val stub = StubRule()
    /**
     * Getters, so each access reads the rule's current server and the application's component.
     */
    private val server get() = stub.server
    private val component get() = stub.component

    /** Signs the one user in on the stand-in, through the app's code exchange. */
    private fun signIn() {
        // issueCode has the server issue a code for this redirect URI; signIn exchanges it for the
        // token that the later calls in the test rely on.
        runBlocking { component.authRepositoryProvider.get().signIn(server.issueCode("dailyanime://oauth")) }
    }

    @Test
    fun calendarAndRatesByStatusComeFromTheServersData() {
        val calendar = component.calendarApiProvider.get().getCalendar().execute().body()!!
        assertTrue(calendar.isNotEmpty())
        // Comparing with a sorted copy checks the ascending next-episode order without fixing any
        // values.
        assertEquals(calendar.map { it.nextEpisodeAt }, calendar.map { it.nextEpisodeAt }.sortedBy { it })
        signIn()
        val me = component.profileApiProvider.get().whoami().execute().body()!!
        assertEquals("lanternfox", me.nickname)
        val watching = component.userRatesApiProvider.get().getUserRates(me.id, "watching", 1, 50).execute().body()!!
        assertEquals(4, watching.size)
        assertTrue(watching.all { it.status == "watching" && it.anime != null })
    }

    @Test
    fun theDetailsQueryForTwoIdsReadsBothFromTheServersData() {
        // Both ids go in one comma-separated string.
        val response = runBlocking { component.apolloClientProvider.get().query(DetailsQuery("101,102")).execute() }
        // Anime 101 has two screenshots and 102 three; the server answers them in its ranked order.
        val (first, second) = response.dataOrThrow().animes.sortedBy { it.screenshots.size }
        assertEquals(listOf(2, 3), listOf(first.screenshots.size, second.screenshots.size))
        assertEquals(listOf(RelationKind.SEQUEL, RelationKind.SIDE_STORY), first.related!!.map { it.relationKind })
        assertEquals("Lanterns of Vell Harbor: Tidebound", first.related!![0].anime!!.name)
        assertEquals(3, second.characterRoles!!.size)
    }

    @Test
    fun aRateWrittenThroughTheAppIsReadBack() {
        signIn()
        val api = component.userRatesApiProvider.get()
        val rate = mapOf("user_id" to 1, "target_id" to 130, "target_type" to "Anime", "status" to "planned")
        // The request carries the target and owner fields, as UserRateRepository.save builds them
        // for a new rate.
        val created = api.createUserRate(UserRateRequest(rate)).execute().body()!!
        val updated = api.updateUserRate(created.id, UserRateRequest(mapOf("status" to "on_hold", "score" to 7))).execute().body()!!
        assertEquals(7, updated.score)
        // Reading the on_hold list back checks that the server moved the rate, not just that it
        // echoed the update.
        val onHold = api.getUserRates(1, "on_hold", 1, 50).execute().body()!!
        assertTrue(onHold.any { it.id == created.id && it.score == 7 })
        val anime = updated.anime!!
        val image = anime.image!!.run { ImageLocal(original, preview, x96, x48) }
        // The timestamp and day fields take small distinct values; only their equality after the
        // Room round trip is checked.
        val local = UserRateLocal(updated.id, 7, updated.status, "", 0, 0, 0, "", 0, 1, 2, AnimeLocal(anime.id, anime.name,
            anime.russian!!, image, anime.url, anime.kind!!, anime.score, anime.status!!, anime.episodes, anime.episodesAired, 3, 4))
        val dao = component.shikimoriDaoProvider.get()
        runBlocking {
            dao.insertUserRate(local)
            assertEquals(listOf(local), dao.getUserRates("on_hold"))
            // The copy in the next assertion shows which columns this call must change and that
            // all the others stay.
            dao.updateUserRate(8, "completed", 12, "done", updated.id.toInt())
            assertEquals(local.copy(score = 8, status = "completed", episodes = 12, text = "done"), dao.getUserRate(updated.id))
            // The changed status takes the row out of the on_hold query.
            assertTrue(dao.getUserRates("on_hold").isEmpty())
        }
        // Deletion is checked by its 204 code alone, then by the rate's absence from the list
        // fetched with a null status.
        assertEquals(204, api.deleteUserRate(created.id).execute().code())
        assertTrue(api.getUserRates(1, null, 1, 50).execute().body()!!.none { it.id == created.id })
    }

    @Test
    fun unknownIdsAndMissingTokensAnswerErrors() {
        assertEquals(404, component.characterApiProvider.get().getCharacter(999_999).execute().toException().code)
        // No signIn in this test, so the request goes out without a token.
        assertEquals(401, component.profileApiProvider.get().whoami().execute().toException().code)
        assertEquals(401, component.userRatesApiProvider.get().createUserRate(UserRateRequest(mapOf("target_id" to 101))).execute().code())
        // Saves a token the server never issued, so the query below goes out with it and is
        // refused.
        runBlocking { component.preferencesProvider.get().saveToken(TokenEntity("not-a-token", "not-a-refresh-token", System.currentTimeMillis() / 1000, 86400)) }
        val refused = runBlocking { component.apolloClientProvider.get().query(DetailsQuery("101")).execute() }
        assertTrue(ErrorMappers.toFailure(refused).message!!.contains("401"))
    }
}
