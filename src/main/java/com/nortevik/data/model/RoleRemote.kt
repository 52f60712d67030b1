package com.nortevik.data.model

import serialization.JsonName

/**
 * Nothing here ties roles and rolesRussian to equal length; character defaults to null.
 */
data class RoleRemote(

    @JsonName(name = "roles")
    val roles: List<String>,

    @JsonName(name = "roles_russian")
    val rolesRussian: List<String>,

    @JsonName(name = "character")
    val character: CharacterRemote? = null,
)
