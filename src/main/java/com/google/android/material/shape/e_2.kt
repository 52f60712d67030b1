package com.google.android.material.shape

import app.anime.entity.StatusEntity

/**
 * A class that R8 merged from several sources: the chronology screen's bindings share it, and the
 * settings screen reads its list of the personal lists' statuses ([q]).
 */
open class e_2 {
    fun q(): List<StatusEntity> = listOf("planned", "watching", "rewatching", "completed", "on_hold", "dropped")
        .mapIndexed { i, name -> StatusEntity(i.toLong(), name, name, 0, "Anime") }
}
