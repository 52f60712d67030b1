/*
 * A marker subtype of ValueProvider that adds no methods of its own.
 */
package app.dimension;

public interface LayoutValueProvider extends ValueProvider {
}
