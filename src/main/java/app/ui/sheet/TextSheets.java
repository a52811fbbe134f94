/*
 * Shows two kinds of bottom sheet. showPreview displays a string with copy, share and back
 * buttons, keeping the dialog in a field so the back button can dismiss it. showSymbolSheet shows
 * a five-column grid of symbols taken from string resources split by splitWords. A radio group
 * picks which resource fills the grid, and each tab gets its own TextInserter that writes a tapped
 * symbol into the EditText, either at the cursor or at the end. Its two buttons delete the last
 * character or clear the field.
 */
package app.ui.sheet;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velrabex.umatechnolog.statussaver.whatscan.R;

import java.util.ArrayList;
import java.util.Objects;

import app.ui.adapters.SymbolAdapter;
import app.ui.callbacks.TextInserter;

public class TextSheets {


    public BottomSheetDialog dialog;
    public void showPreview(Context context, String previewText){
        // A new presenter is built per call from the caller's Context.
        TextPresenter actions = new TextPresenter(context);
        dialog = new BottomSheetDialog(context,R.style.BottomSheetDialog);
        // Inflated with no parent because the dialog supplies the container through
        // setContentView.
        View previewview = LayoutInflater.from(context).inflate(R.layout.text_bottom_preview, null, false);
        TextView preview_font = previewview.findViewById(R.id.preview_font);
        ImageButton backbtn = previewview.findViewById(R.id.backbtn);
        ImageButton sharebtn = previewview.findViewById(R.id.sharebtn);
        ImageButton copybtn = previewview.findViewById(R.id.copybtn);
        copybtn.setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View v) {
                // Copy and share use the previewText argument, not the TextView, so they send
                // exactly what the caller passed.
                actions.copy(previewText);
            }
        });
        sharebtn.setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View v) {
                actions.share(previewText);
            }
        });

        // Reads the dialog field at click time. It therefore dismisses the sheet most recently
        // shown by this instance.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View v) {
                dialog.dismiss();
            }
        });
        preview_font.setText(previewText);
        dialog.setContentView(previewview);
        dialog.show();
    }


    /**
     * Static and stateless: every call builds a new dialog, and all listeners capture editText and
     * context directly.
     */
    public static void showSymbolSheet(Context context, EditText editText) {


        View view = LayoutInflater.from(context).inflate(R.layout.text_sheet_symbols, null, false);

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context,R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(view);

        // back_delete removes only the final character, ignoring the cursor; the length check
        // makes it a no-op on an empty field.
        ImageButton delete = view.findViewById(R.id.back_delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View v) {
                Editable text = editText.getText();
                int length = text.length();
                if (length > 0) {
                    text.delete(length - 1, length);
                }

            }
        });
        // This button clears the whole field at once.
        ImageButton btndelete = view.findViewById(R.id.delete);
        btndelete.setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View v) {
                editText.getText().clear();
            }
        });

        RadioGroup radioGroup = view.findViewById(R.id.radio_group_sym);
        // rd1 is checked before the listener is attached, so this call does not fire it; the first
        // grid comes from the adapter set further down.
        radioGroup.check(R.id.rd1);
        RecyclerView symbolList = view.findViewById(R.id.recyclerviewSheet);

        // Five symbols per row.
        symbolList.setLayoutManager(new GridLayoutManager(context, 5));
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Only one branch can match because each id is distinct. Every tab change builds a new
            // adapter and re-splits the resource. Tabs rd1 and rd10 insert at the cursor; the rest
            // append at the end.
            @Override public final void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rd1) {
                    symbolList.setAdapter(new SymbolAdapter(context, splitWords(context.getString(R.string.SYM1)), new CursorInserter1(editText)));
                }
                if (checkedId == R.id.rd2) {
                    symbolList.setAdapter(new SymbolAdapter(context, splitWords(context.getString(R.string.SYM2)), new AppendInserter2(editText)));

                }
                if (checkedId == R.id.rd3) {
                    symbolList.setAdapter(new SymbolAdapter(context, splitWords(context.getString(R.string.SYM3)), new AppendInserter3(editText)));
                }
                if (checkedId == R.id.rd4) {
                    symbolList.setAdapter(new SymbolAdapter(context, splitWords(context.getString(R.string.SYM4)), new AppendInserter4(editText)));
                }
                if (checkedId == R.id.rd5) {
                    symbolList.setAdapter(new SymbolAdapter(context, splitWords(context.getString(R.string.SYM5)), new AppendInserter5(editText)));
                }
                if (checkedId == R.id.rd6) {
                    symbolList.setAdapter(new SymbolAdapter(context, splitWords(context.getString(R.string.SYM6)), new AppendInserter6(editText)));
                }
                if (checkedId == R.id.rd7) {
                    symbolList.setAdapter(new SymbolAdapter(context, splitWords(context.getString(R.string.SYM7)), new AppendInserter7(editText)));
                }
                if (checkedId == R.id.rd8) {
                    symbolList.setAdapter(new SymbolAdapter(context, splitWords(context.getString(R.string.SYM8)), new AppendInserter8(editText)));
                }
                if (checkedId == R.id.rd9) {
                    symbolList.setAdapter(new SymbolAdapter(context, splitWords(context.getString(R.string.SYM9)), new AppendInserter9(editText)));
                }
                if (checkedId == R.id.rd10) {
                    symbolList.setAdapter(new SymbolAdapter(context, splitWords(context.getString(R.string.SYM10)), new CursorInserter10(editText)));
                }
                if (checkedId == R.id.rd11) {
                    symbolList.setAdapter(new SymbolAdapter(context, splitWords(context.getString(R.string.SYM11)), new AppendInserter11(editText)));
                }
                if (checkedId == R.id.rd12) {
                    symbolList.setAdapter(new SymbolAdapter(context, splitWords(context.getString(R.string.SYM12)), new AppendInserter12(editText)));
                }
                if (checkedId == R.id.rd13) {
                    symbolList.setAdapter(new SymbolAdapter(context, splitWords(context.getString(R.string.SYM13)), new AppendInserter13(editText)));
                }


            }
        });
        // Initial SYM1 grid shown while rd1 is checked. Its inserter appends to the end, whereas
        // switching away and back to rd1 later installs CursorInserter1, which inserts at the
        // cursor.
        symbolList.setAdapter(new SymbolAdapter(context, splitWords(context.getString(R.string.SYM1)), new TextInserter() {
            @Override
            public final void insert(int i, String str) {
                editText.append(str);
            }
        }));
        Window window = bottomSheetDialog.getWindow();
        // Throws NullPointerException if the dialog has no window; a dim amount of 0 leaves the
        // screen behind the sheet undimmed.
        Objects.requireNonNull(window);
        window.setDimAmount(0);
        bottomSheetDialog.show();


    }

    /**
     * Splits on single spaces and drops empty or blank tokens, so runs of spaces collapse: "a  b "
     * gives [a, b]. Tabs and other whitespace do not separate tokens, and a null str throws
     * NullPointerException.
     */
    public static ArrayList<String> splitWords(String str) {
        ArrayList arrayList = new ArrayList();
        for (String str2 : str.split(" ")) {
            if (!(str2 == null || str2.trim().equals(""))) {
                arrayList.add(str2);
            }
        }
        return arrayList;
    }


}
