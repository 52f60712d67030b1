/*
 * Abstract source of one string value, supplied by subclasses through getValue.
 */
package auth.provider;

public abstract class ValueProvider {
	public abstract String getValue();
}
