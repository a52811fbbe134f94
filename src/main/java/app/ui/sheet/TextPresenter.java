/*
 * Wraps one Context to copy text to the system clipboard with a confirming toast, or to offer it
 * to other apps through a share chooser.
 */
package app.ui.sheet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.velrabex.umatechnolog.statussaver.whatscan.R;

/**
 * Copies a text to the clipboard, or shares it as plain text through the system chooser.
 */
public class TextPresenter {
    public final Context context;

    public TextPresenter(Context context) {
        this.context = context;
    }

    public void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's label is the app name, and the toast confirms the copy.
        clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), text));
        Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show();
    }

    public void share(String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // The chooser lets the user pick the receiving app each time, and its title comes from the
        // share string.
        context.startActivity(Intent.createChooser(send, context.getString(R.string.share)));
    }
}
