/*
 * Immutable key and default pair; the private constructor leaves memory as the only way to make
 * one.
 */
package unnamed;

/**
 * A named option with the value it takes when none is given.
 */
public final class Option<T> {
    public final String key;
    public final T defaultValue;

    private Option(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static <T> Option<T> memory(String key, T defaultValue) {
        return new Option<>(key, defaultValue);
    }
}
