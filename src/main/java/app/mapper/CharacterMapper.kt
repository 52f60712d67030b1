package app.mapper

import app.anime.entity.ImageEntity
import com.nortevik.data.model.ImageRemote

/** What a character's page is mapped with: its pictures and its anime. */
class CharacterMapper(val imageMapper: ImageMapper, val animeMapper: AnimeBriefMapper)

class ImageMapper {
    fun fromResponse(image: ImageRemote?) = ImageEntity(image?.original.orEmpty())
}
