/*
 * Maps an input string to a restyled output string, one call per text.
 */
package app.ui.callbacks;

public interface TextTransformer {
    String transform(String text);
}
