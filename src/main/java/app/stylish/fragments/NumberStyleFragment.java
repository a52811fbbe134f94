package app.stylish.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.velrabex.umatechnolog.statussaver.whatscan.R;

import app.ui.adapters.NumberAdapter;
import app.ui.sheet.StyleData;
import app.ui.sheet.StylishTextWatcher;

public class NumberStyleFragment extends Fragment {

    public Context context;
    public EditText inputText;
    public RecyclerView recyclerView;
    /**
     * Because this is static, each onCreateView call replaces it, and it holds the adapter of the most
     * recently inflated view along with the context it was built with.
     */
    public static NumberAdapter adapter;
    public ImageView closeButton;

    public static String digits = "0123456789";

    // Keeps the host context when the fragment is attached
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.text_number_style_fragment, container, false);

        inputText = v.findViewById(R.id.inputtext_stylish);
        recyclerView = v.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(NumberStyleFragment.this.context));
        adapter = new NumberAdapter(NumberStyleFragment.this.context, StyleData.styleNames, StyleData.styleSets, digits, 1);
        recyclerView.setAdapter(adapter);

        inputText.addTextChangedListener(new StylishTextWatcher());

        closeButton = v.findViewById(R.id.closebtn);

        // Tap removes the last character
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int len = inputText.getText().length();
                // This guard keeps delete from getting a start index of -1 on empty input.
                if (len > 0) {
                    inputText.getText().delete(len - 1, len);
                }
            }
        });

        // Long press clears the whole input
        closeButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                inputText.getText().clear();
                // Returning false leaves the long press unconsumed, so the tap handler may still
                // run on release. Its length check makes that a no-op on the cleared text.
                return false;
            }
        });

        return v;
    }

}
