/*
 * Declares one accessor, getValue, whose result is typed only as Object.
 */
package app.emoji.provider;

public interface ValueProvider {
    Object getValue();
}
