package util;

/** What SharedInstanceProvider's one shared instance is handed on as; it declares nothing. */
public interface InstanceHolder {
}
