/*
 * Declares a Retrofit call that fetches one character's details by numeric id; the returned Call
 * does nothing until it is executed or enqueued.
 */
package app.anime

import com.nortevik.data.model.CharacterDetailsRemote
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.Call

interface CharacterApi {

    @GET("characters/{id}")
    fun getCharacter(@Path("id") id: Long): Call<CharacterDetailsRemote>
}
