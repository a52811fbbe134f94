/*
 * Mutable holder pairing a source text with the text to preview, which reads "Preview Text" until
 * setPreviewText replaces it.
 */
package app.ui.model;

public class PreviewState {
    public String text, previewText="Preview Text";

    public PreviewState(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
    public String getPreviewText() {
        return previewText;
    }

    public void setPreviewText(String previewText) {
        this.previewText = previewText;
    }


}
