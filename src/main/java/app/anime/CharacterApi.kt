package app.anime

import com.nortevik.data.model.CharacterDetailsRemote
import http.HttpGet
import http.PathParam
import network.ApiCall

interface CharacterApi {

    /**
     * The id argument fills the {id} placeholder in the request path.
     */
    @HttpGet("characters/{id}")
    fun getCharacter(@PathParam("id") id: Long): ApiCall<CharacterDetailsRemote>
}
