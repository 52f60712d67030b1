package app.anime;

import com.google.protobuf.B_2;

public final class AuthTokenBuilder extends B_2 {
    /**
     * A null token throws NullPointerException, because AuthToken.setAccessToken dereferences it.
     * setRefreshToken behaves the same way.
     */
    public final void setAccessToken(String accessToken) {
        c();
        AuthToken.setAccessToken((AuthToken) instance, accessToken);
    }

    public final void setCreatedIn(long createdIn) {
        c();
        AuthToken.setCreatedIn((AuthToken) instance, createdIn);
    }

    public final void setExpiresIn(long expiresIn) {
        c();
        AuthToken.setExpiresIn((AuthToken) instance, expiresIn);
    }

    public final void setRefreshToken(String refreshToken) {
        c();
        AuthToken.setRefreshToken((AuthToken) instance, refreshToken);
    }

    public AuthTokenBuilder(AuthToken authToken) {
        super(authToken);
    }
}
