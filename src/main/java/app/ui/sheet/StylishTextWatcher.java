package app.ui.sheet;

import android.text.Editable;
import android.text.TextWatcher;

import app.stylish.fragments.NumberStyleFragment;

/**
 * Feeds NumberStyleFragment's input to its number list. Empty input becomes a single space,
 * which NumberAdapter shows as a sample of all ten digits.
 */
public class StylishTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        NumberStyleFragment.adapter.inputText = s.length() == 0 ? " " : s.toString();
        NumberStyleFragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
