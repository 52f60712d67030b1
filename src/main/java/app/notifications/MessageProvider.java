package app.notifications;

import app.library.LibraryDataSource;

/**
 * Holds the library data source given at construction. The reference never changes.
 */
public final class MessageProvider {
    public MessageProvider(LibraryDataSource source) {
        this.source = source;
    }

    public final LibraryDataSource source;
}
