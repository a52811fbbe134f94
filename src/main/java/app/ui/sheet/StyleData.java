package app.ui.sheet;

import android.content.res.Resources;

import com.velrabex.umatechnolog.statussaver.whatscan.R;

/**
 * The number styles: styles[i] holds the ten glyphs for the digits 0 to 9 of style i, read from
 * the string-array number_styles; styleNames numbers the styles from "1" and styleSets is the
 * same table as styles.
 */
public final class StyleData {
    public static String[] styleNames = new String[0];
    public static String[][] styleSets = new String[0][];
    public static String[][] styles = styleSets;

    private StyleData() {
    }

    public static void load(Resources resources) {
        String[] rows = resources.getStringArray(R.array.number_styles);
        String[] names = new String[rows.length];
        String[][] sets = new String[rows.length][];
        for (int i = 0; i < rows.length; i++) {
            names[i] = String.valueOf(i + 1);
            sets[i] = rows[i].split(" ");
        }
        styleNames = names;
        styleSets = sets;
        styles = sets;
    }
}
