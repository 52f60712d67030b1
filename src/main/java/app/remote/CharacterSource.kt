/*
 * Loads one character's page through the lazily resolved CharacterApi and maps it into a
 * CharacterDetailsEntity, including its seyu as CharacterEntity values and its anime through the
 * mapper's anime mapper.
 */
package app.remote

import app.anime.CharacterApi
import app.anime.entity.CharacterDetailsEntity
import app.anime.entity.CharacterEntity
import app.mapper.CharacterMapper
import app.network.BaseSource
import app.network.toException
import dagger.Lazy

class CharacterSource(
    val client: Lazy<CharacterApi>,
    val characterMapper: CharacterMapper
) : BaseSource(0) {

    /** RemoteFetcher index 2: a character's page; a failed status or a missing body is thrown as the mapped error. */
    fun getCharacter(id: Long): Result<CharacterDetailsEntity> {
        val response = client.get().getCharacter(id).execute()
        val body = response.body()
        if (!response.raw().isSuccessful || body == null) {
            throw response.toException()
        }
        // Arguments are positional, so their order must follow CharacterDetailsEntity's
        // constructor. A missing russian name becomes an empty string for the character and for
        // each seyu, and both images go through the same image mapper.
        val details = CharacterDetailsEntity(
            body.id,
            body.name,
            body.russian.orEmpty(),
            characterMapper.imageMapper.fromResponse(body.image),
            body.url,
            body.description,
            body.descriptionHtml,
            body.seyuList.map { seyu ->
                CharacterEntity(
                    seyu.id,
                    seyu.name,
                    seyu.russian.orEmpty(),
                    characterMapper.imageMapper.fromResponse(seyu.image),
                    seyu.url,
                )
            },
            body.animeList.map { characterMapper.animeMapper.map(it) },
        )
        return Result.success(details)
    }
}
