/*
 * Maps a role entry as parallel role name lists plus an optional character, null by default.
 */
package com.nortevik.data.model

import com.squareup.moshi.Json

data class RoleRemote(

    @Json(name = "roles")
    val roles: List<String>,

    @Json(name = "roles_russian")
    val rolesRussian: List<String>,

    @Json(name = "character")
    val character: CharacterRemote? = null,
)
