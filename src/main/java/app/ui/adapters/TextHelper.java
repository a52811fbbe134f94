package app.ui.adapters;

/**
 * Set-up shared by the text-design lists. Their rows are plain strings in TextViews, so there is
 * nothing to load: prepare() only records that a list was set up.
 */
public final class TextHelper {
    public static int prepared;

    private TextHelper() {
    }

    public static void prepare() {
        prepared++;
    }
}
