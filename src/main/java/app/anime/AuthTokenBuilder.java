/*
 * Sets AuthToken fields through AuthToken's static setters on the wrapped instance; each setter
 * calls copyOnWrite first, so the message it started from, such as the default instance, stays
 * unchanged.
 */
package app.anime;

import com.google.protobuf.GeneratedMessageLite;

public final class AuthTokenBuilder extends GeneratedMessageLite.Builder<AuthToken, AuthTokenBuilder> {
    /**
     * A null string throws NullPointerException inside AuthToken.setAccessToken, after copyOnWrite
     * has run.
     */
    public final void setAccessToken(String accessToken) {
        copyOnWrite();
        AuthToken.setAccessToken(instance, accessToken);
    }

    public final void setCreatedIn(long createdIn) {
        copyOnWrite();
        AuthToken.setCreatedIn(instance, createdIn);
    }

    public final void setExpiresIn(long expiresIn) {
        copyOnWrite();
        AuthToken.setExpiresIn(instance, expiresIn);
    }

    public final void setRefreshToken(String refreshToken) {
        copyOnWrite();
        AuthToken.setRefreshToken(instance, refreshToken);
    }

    public AuthTokenBuilder(AuthToken authToken) {
        super(authToken);
    }
}
