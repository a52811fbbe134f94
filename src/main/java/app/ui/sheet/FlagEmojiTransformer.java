/*
 * Replaces each ASCII letter with an entry from a 52-entry symbol table and copies every other
 * character unchanged. The static block fills FLAGS once per class load by slicing a literal into
 * three-char pieces. Lowercase letters map to indices 0–25 and uppercase to 26–51, and because the
 * literal's second half repeats its first, both cases of a letter get the same entry.
 */
package app.ui.sheet;

import java.util.Arrays;

import app.ui.callbacks.TextTransformer;

public class FlagEmojiTransformer implements TextTransformer {
    public static final String[] FLAGS = new String[52];

    static {
        final String flags = "\uD83C\uDDE6 \uD83C\uDDE7 \uD83C\uDDE8 \uD83C\uDDE9 \uD83C\uDDEA \uD83C\uDDEB \uD83C\uDDEC \uD83C\uDDED " +
                "\uD83C\uDDEE \uD83C\uDDEF \uD83C\uDDF0 \uD83C\uDDF1 \uD83C\uDDF2 \uD83C\uDDF3 \uD83C\uDDF4 \uD83C\uDDF5 " +
                "\uD83C\uDDF6 \uD83C\uDDF7 \uD83C\uDDF8 \uD83C\uDDF9 \uD83C\uDDFA \uD83C\uDDFB \uD83C\uDDFC \uD83C\uDDFD " +
                "\uD83C\uDDFE \uD83C\uDDFF " +
                "\uD83C\uDDE6 \uD83C\uDDE7 \uD83C\uDDE8 \uD83C\uDDE9 \uD83C\uDDEA \uD83C\uDDEB \uD83C\uDDEC \uD83C\uDDED " +
                "\uD83C\uDDEE \uD83C\uDDEF \uD83C\uDDF0 \uD83C\uDDF1 \uD83C\uDDF2 \uD83C\uDDF3 \uD83C\uDDF4 \uD83C\uDDF5 " +
                "\uD83C\uDDF6 \uD83C\uDDF7 \uD83C\uDDF8 \uD83C\uDDF9 \uD83C\uDDFA \uD83C\uDDFB \uD83C\uDDFC \uD83C\uDDFD " +
                "\uD83C\uDDFE \uD83C\uDDFF ";
        // Each regional indicator symbol is two chars followed by a space.
        for (int i = 0; i < 52; i++) {
            // For i = 51 the slice is 153 to 156, so the literal must be exactly 52 × 3 = 156
            // chars long; each entry keeps its trailing space.
            FLAGS[i] = flags.substring(i * 3, (i + 1) * 3);
        }
    }

    @Override
    public String transform(String text) {
        final StringBuilder result = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // The letter's position picks the entry: 'c' gives 2 and 'C' gives 28. Each entry
            // carries its trailing space, so "ab1" becomes two spaced entries followed by "1".
            int index = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(c);
            if (index != -1) {
                try {
                    result.append(FLAGS[index]);
                } catch (Exception e) {
                    result.append(c);
                }
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }

    @Override
    public int hashCode() {
        // FLAGS is static, so every instance reports the same hash code.
        return Arrays.hashCode(FLAGS);
    }
}
