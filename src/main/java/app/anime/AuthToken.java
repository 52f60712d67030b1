package app.anime;

import com.google.android.gms.internal.measurement.L2_2;
import com.google.protobuf.D_2;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.e0_2;
import com.google.protobuf.g0_2;

import java.io.IOException;

import util.Ordinals;

public final class AuthToken extends D_2<AuthToken, AuthTokenBuilder> {
    public static final int ACCESS_TOKEN_FIELD_NUMBER = 1;
    public static final int CREATED_IN_FIELD_NUMBER = 3;
    private static final AuthToken DEFAULT_INSTANCE;
    public static final int EXPIRES_IN_FIELD_NUMBER = 4;
    private static volatile Parser<AuthToken> PARSER = null;
    public static final int REFRESH_TOKEN_FIELD_NUMBER = 2;
    private long createdIn_;
    private long expiresIn_;
    private String accessToken_ = "";
    private String refreshToken_ = "";

    static {
        AuthToken defaultImpl = new AuthToken();
        DEFAULT_INSTANCE = defaultImpl;
        registerDefaultInstance(AuthToken.class, defaultImpl);
    }

    public static void setAccessToken(AuthToken authToken, String accessToken) {
        authToken.getClass();
        // A null string throws NullPointerException here, before the field changes.
        accessToken.getClass();
        authToken.accessToken_ = accessToken;
    }

    /**
     * Any long is stored as given; negative values are not rejected.
     */
    public static void setCreatedIn(AuthToken authToken, long createdIn) {
        authToken.createdIn_ = createdIn;
    }

    public static void setExpiresIn(AuthToken authToken, long expiresIn) {
        authToken.expiresIn_ = expiresIn;
    }

    public static void setRefreshToken(AuthToken authToken, String refreshToken) {
        authToken.getClass();
        refreshToken.getClass();
        authToken.refreshToken_ = refreshToken;
    }

    public final String getAccessToken() {
        return this.accessToken_;
    }

    public static AuthToken getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final long getCreatedIn() {
        return this.createdIn_;
    }

    public final long getExpiresIn() {
        return this.expiresIn_;
    }

    public final String getRefreshToken() {
        return this.refreshToken_;
    }

    public static AuthTokenBuilder newBuilder() {
        return (AuthTokenBuilder) DEFAULT_INSTANCE.b(5);
    }

    @Override // com.google.protobuf.D_2
    public final Object b(int method) {
        // The switch runs on Ordinals.ordinal(method), not on the raw argument, so case labels are
        // ordinals.
        int methodToInvoke = Ordinals.ordinal(method);
        switch (methodToInvoke) {
            case 0:
                return (byte) 1;
            case 2:
                // Field names are in field-number order, 1 to 4. Keep this order in step with the
                // FIELD_NUMBER constants. The info string declares fields 1 to 4: two UTF-8 checked
                // strings, then two int64s.
                Object[] objects = {"accessToken_", "refreshToken_", "createdIn_", "expiresIn_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0002\u0004\u0002", objects);
            case 3:
                return new AuthToken();
            case 4:
                return new AuthTokenBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation. PARSER is re-read under the class lock, so only one
                // parser is stored, and being volatile it is seen fully built.
                Parser<AuthToken> parser = PARSER;
                if (parser == null) {
                    synchronized (AuthToken.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<AuthToken>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any unlisted ordinal, including 1, ends in a NullPointerException.
                throw null;
        }
    }

    public static AuthToken parseFrom(byte[] bytes) {
        try {
            AuthToken protoImpl = DEFAULT_INSTANCE;
            int length = bytes.length;
            ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
            // An empty array skips parsing entirely. The shared default instance then goes through
            // the check below and is returned.
            if (length != 0) {
                protoImpl = protoImpl.h();
                try {
                    e0_2 protobuf = e0_2.c;
                    protobuf.getClass();
                    g0_2 schema = protobuf.a(protoImpl.getClass());
                    schema.d(protoImpl, bytes, 0, length, new L2_2(extensionRegistry));
                    schema.makeImmutable(protoImpl);
                } catch (InvalidProtocolBufferException e) {
                    InvalidProtocolBufferException exception = e;
                    if (D_2.a(exception)) {
                        exception = new InvalidProtocolBufferException(exception);
                    }
                    exception.setUnfinishedMessage(protoImpl);
                    throw exception;
                } catch (UninitializedMessageException e) {
                    InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage());
                    exception.setUnfinishedMessage(protoImpl);
                    throw exception;
                } catch (IOException e) {
                    // An IOException that already wraps an InvalidProtocolBufferException is
                    // rethrown as that cause, unwrapped.
                    if (e.getCause() instanceof InvalidProtocolBufferException) {
                        throw (InvalidProtocolBufferException) e.getCause();
                    }
                    InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e);
                    exception.setUnfinishedMessage(protoImpl);
                    throw exception;
                } catch (IndexOutOfBoundsException e) {
                    InvalidProtocolBufferException exception = D_2.truncated();
                    exception.setUnfinishedMessage(protoImpl);
                    throw exception;
                }
            }
            // A result failing this check is rejected with InvalidProtocolBufferException, even
            // when the bytes parsed.
            if (protoImpl != null && !isInitialized(protoImpl, true)) {
                UninitializedMessageException uninitializedMessage = new UninitializedMessageException(protoImpl);
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(uninitializedMessage.getMessage());
                exception.setUnfinishedMessage(protoImpl);
                throw exception;
            }
            return protoImpl;
        } catch (Throwable thrown) {
            // Throwables leave unchanged, though nothing is declared, so callers catch
            // InvalidProtocolBufferException without compiler help.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
