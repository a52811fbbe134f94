/*
 * Shows three live variants of typed text (plain reversed, mapped to flipped glyphs, and mapped
 * then reversed) and lets each one be copied or shared. A TextWatcher on the input recomputes all
 * three TextViews on every change, using flipCharacters, which looks each character up in two
 * parallel string resources. The copy and share buttons read the current TextView contents and
 * pass them to a TextPresenter built from the Activity saved in onAttach. That means onAttach must
 * run before onCreateView, which the fragment lifecycle ensures. The close button deletes the last
 * character on tap and clears the input on long press.
 */
package app.stylish.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velrabex.umatechnolog.statussaver.whatscan.R;

import app.ui.sheet.TextPresenter;

public class TextPlayFragment extends Fragment {
    /**
     * Set in onAttach; holds the host Activity that the TextPresenter is built from in
     * onCreateView.
     */
    public Activity activity;
    public ImageView closeButton;
    public EditText inputText;
    public ImageView copyButton, copyFlipButton, copyReverseFlipButton, shareButton, shareFlipButton, shareReverseFlipButton;
    public TextView reversedText, reverseFlipText, flipText;

    // Maps each character to its upside-down counterpart, then reverses the result.
    public String flipCharacters(String s) {
        // The two resources act as parallel tables: a character found at index k in normal_text is
        // replaced by the character at index k in fliped_text. The second must therefore be at
        // least as long as the first for every index reached. Characters absent from normal_text
        // pass through unchanged.
        String normal = getString(R.string.normal_text);
        String flippedChars = getString(R.string.fliped_text);
        String flipped = "";
        for (int i = 0; i < s.length(); i++) {
            char charAt = s.charAt(i);
            int indexOf = normal.indexOf(charAt);
            StringBuilder builder = new StringBuilder(flipped);
            if (indexOf != -1) {
                charAt = flippedChars.charAt(indexOf);
            }
            builder.append(charAt);
            flipped = builder.toString();
        }
        // Example: if a maps to A' and b maps to B', input "ab" builds "A'B'" and this reverse
        // returns "B'A'"; an empty input returns an empty string.
        return new StringBuilder(flipped).reverse().toString();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a Context that is not
        // an Activity.
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.text_play_fragment, viewGroup, false);
        closeButton = (ImageView) inflate.findViewById(R.id.close22);
        inputText = (EditText) inflate.findViewById(R.id.inputtext);
        reversedText = (TextView) inflate.findViewById(R.id.result_reverse);
        reverseFlipText = (TextView) inflate.findViewById(R.id.txt_reverseflip_text);
        flipText = (TextView) inflate.findViewById(R.id.txt_flip_text);
        copyButton = (ImageView) inflate.findViewById(R.id.btncopy);
        copyFlipButton = (ImageView) inflate.findViewById(R.id.btncopy_flip);
        copyReverseFlipButton = (ImageView) inflate.findViewById(R.id.btncopy_reverseflip);
        shareButton = (ImageView) inflate.findViewById(R.id.btnshare);
        shareFlipButton = (ImageView) inflate.findViewById(R.id.btnshare_flip);
        shareReverseFlipButton = (ImageView) inflate.findViewById(R.id.btnshare_revrerseflip);
        // Built once per view creation and captured by all six copy and share listeners below.
        TextPresenter actions = new TextPresenter(this.activity);


        this.inputText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            // Each change recomputes all three results from the whole current text. With input
            // "ab" and a→A', b→B': reversedText shows "ba", reverseFlipText shows flipCharacters'
            // output "B'A'", and flipText reverses that back to "A'B'", the mapped glyphs in
            // typing order.
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                reversedText.setText(String.valueOf(new StringBuffer(TextPlayFragment.this.inputText.getText().toString()).reverse()));
                reverseFlipText.setText(TextPlayFragment.this.flipCharacters(TextPlayFragment.this.inputText.getText().toString()));
                flipText.setText(String.valueOf(new StringBuffer(TextPlayFragment.this.flipCharacters(TextPlayFragment.this.inputText.getText().toString())).reverse()));
            }
        });
        this.copyButton.setOnClickListener(new View.OnClickListener() {



            public final void onClick(View view) {
                // Copies the plain reversed text as currently displayed.
                actions.copy(TextPlayFragment.this.reversedText.getText().toString());

            }
        });
        this.copyFlipButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Copies flipText, which holds the mapped glyphs in typing order.
                actions.copy(TextPlayFragment.this.flipText.getText().toString());

            }
        });
        this.copyReverseFlipButton.setOnClickListener(new View.OnClickListener() {


            public final void onClick(View view) {
                // Copies the mapped-then-reversed text.
                actions.copy(TextPlayFragment.this.reverseFlipText.getText().toString());
            }
        });
        this.shareButton.setOnClickListener(new View.OnClickListener() {


            public final void onClick(View view) {
                // The share buttons mirror the copy buttons: each one sends the text of the same
                // TextView that its copy counterpart reads.
                actions.share(TextPlayFragment.this.reversedText.getText().toString());
            }
        });
        this.shareFlipButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                actions.share(TextPlayFragment.this.flipText.getText().toString());
            }
        });
        this.shareReverseFlipButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                actions.share(TextPlayFragment.this.reverseFlipText.getText().toString());
            }
        });
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Removes only the final character, wherever the cursor is; the length check stops
                // an empty field from being asked for an out-of-range delete.
                Editable text = inputText.getText();
                int length = text.length();
                if (length > 0) {
                    text.delete(length - 1, length);
                }
            }
        });
        this.closeButton.setOnLongClickListener(new View.OnLongClickListener() {
            public final boolean onLongClick(View view) {
                // Clearing fires the TextWatcher too, so all three result views become empty.
                inputText.getText().clear();
                // Returning false leaves the long press unconsumed, so the tap listener may still
                // run afterwards; it then finds an empty field and does nothing.
                return false;
            }
        });
        return inflate;
    }
}
