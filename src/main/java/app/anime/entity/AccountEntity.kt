/*
 * Holds one account's profile data next to a binding object and two untyped lists, with
 * hand-written equality in place of the one the data class would generate.
 */
package app.anime.entity

import databinding.ActivityMainBinding

data class AccountEntity(
    val id: Long,
    val nickname: String,
    val avatar: String,
    val lastOnline: String,
    val name: String,
    val sex: String,
    val fullAnimeStatusesEntity: ActivityMainBinding,
    val scores: List<Any>,
    val types: List<Any>,
) {
    // Equality and hash use only the profile fields, not the statuses, scores or types.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountEntity) return false
        if (id != other.id) return false
        if (nickname != other.nickname) return false
        if (avatar != other.avatar) return false
        if (lastOnline != other.lastOnline) return false
        if (name != other.name) return false
        if (sex != other.sex) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same six fields as equals, combined with the multiplier 31, so accounts that
        // are equal share a hash; a field added to one method needs adding to the other. The
        // generated toString and copy still cover all nine properties.
        var result = id.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + lastOnline.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + sex.hashCode()
        return result
    }
}
