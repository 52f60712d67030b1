/*
 * A memberless abstract f subtype that is the parent of EmptyState and ErrorState.
 */
package app.personallist;

import v5.f;

public abstract class LoadState extends f {
}
