/*
 * Holds the user name, avatar URL and authorization flag as a value compared field by field, with
 * equals, hashCode and toString all covering the same three fields.
 */
package app.home

class AuthorizedState(
    val userName: String,
    val avatarUrl: String,
    val isAuthorized: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AuthorizedState) {
            return false
        }
        if (isAuthorized != other.isAuthorized) {
            return false
        }
        if (userName != other.userName) {
            return false
        }
        if (avatarUrl != other.avatarUrl) {
            return false
        }
        return true
    }

    /**
     * Built from the same fields that equals compares, so equal states always give the same hash.
     */
    override fun hashCode(): Int {
        var result = isAuthorized.hashCode()
        result = result * 31 + userName.hashCode()
        result = result * 31 + avatarUrl.hashCode()
        return result
    }

    override fun toString(): String =
        "AuthorizedState(isAuthorized=$isAuthorized, userName=$userName, avatarUrl=$avatarUrl)"
}
