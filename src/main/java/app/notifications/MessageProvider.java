package app.notifications;

import app.strings.StringProvider;

/**
 * Holds the string lookup given at construction. The reference never changes.
 */
public final class MessageProvider {
    public MessageProvider(StringProvider stringProvider) {
        this.stringProvider = stringProvider;
    }

    public final StringProvider stringProvider;
}
