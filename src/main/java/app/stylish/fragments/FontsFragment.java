/*
 * Builds the transformer list once each time the view is created. After that, every keystroke
 * re-renders the adapter's rows through showStyles, which applies each transformer to the whole
 * text in list order. The symbol button passes the same EditText to TextSheets.showSymbolSheet.
 */
package app.stylish.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrabex.umatechnolog.statussaver.whatscan.R;

import app.ui.adapters.FontAdapter;
import app.ui.callbacks.TextTransformer;
import app.ui.sheet.FlagEmojiTransformer;
import app.ui.sheet.TextSheets;
import app.ui.sheet.TransformerSorter;

import java.util.List;

/**
 * The fonts tab: the typed text in each style, in the order TransformerSorter gives, with the
 * symbol sheet for the input.
 */
public class FontsFragment extends Fragment {
    public EditText inputText;
    public FontAdapter adapter;
    public List<TextTransformer> transformers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.text_fonts_fragment, container, false);
        TransformerSorter sorter = new TransformerSorter();
        sorter.add(new FlagEmojiTransformer(), 0);
        transformers = sorter.sorted();

        // The adapter starts empty; showStyles is the only code that fills its rows.
        adapter = new FontAdapter(requireActivity());
        RecyclerView list = v.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(requireActivity()));
        list.setAdapter(adapter);

        inputText = v.findViewById(R.id.inputtext_font);
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The rows are rebuilt from the whole text, not just the changed range. Because
                // showStyles clears before adding, the row count always equals
                // transformers.size().
                showStyles(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        v.findViewById(R.id.btn_symbols).setOnClickListener(view -> TextSheets.showSymbolSheet(requireActivity(), inputText));
        // Seeds the rows with the app name without touching the EditText, so the field and the
        // list disagree until the first keystroke.
        showStyles(getString(R.string.app_name));
        return v;
    }

    public void showStyles(String text) {
        // Clearing first makes the new rows replace the old ones rather than append to them. With
        // three transformers and input "ab", the adapter holds exactly three strings.
        adapter.items.clear();
        for (TextTransformer transformer : transformers) {
            adapter.items.add(transformer.transform(text));
        }
        adapter.notifyDataSetChanged();
    }
}
