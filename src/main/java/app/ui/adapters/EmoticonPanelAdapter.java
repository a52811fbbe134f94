/*
 * Binds a list of emoticon strings into EmoticonAdapter's view holder. Each row is numbered from
 * one, and its copy, share and preview actions are wired to the emoticon bound at that moment.
 */
package app.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velrabex.umatechnolog.statussaver.whatscan.R;

import app.ui.sheet.TextPresenter;

import java.util.List;

/**
 * The emoticon panel of one emoticon-grid cell: each emoticon with copy, share and preview. It
 * reuses the emoticon list's row, without the favourite toggle.
 */
public class EmoticonPanelAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final List<String> emoticons;

    public EmoticonPanelAdapter(Activity activity, List<String> emoticons) {
        this.activity = activity;
        this.emoticons = emoticons;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.text_emoticons_item, parent, false);
        // The holder class comes from EmoticonAdapter, so it finds its views in this same row
        // layout.
        return new EmoticonAdapter.EmoticonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EmoticonAdapter.EmoticonViewHolder viewHolder = (EmoticonAdapter.EmoticonViewHolder) holder;
        String emoticon = emoticons.get(position);
        viewHolder.emoticonText.setText(emoticon);
        // The number is the position plus one, so the first emoticon shows 1.
        viewHolder.numberText.setText(String.valueOf(position + 1));
        // The shared row layout carries a favourite button, which this panel hides on every bind.
        viewHolder.favButton.setVisibility(View.GONE);
        // A new TextPresenter is made on each bind and shared by that row's copy and share
        // listeners. All three listeners capture the current emoticon string, so a recycled row is
        // rewired to its new item.
        TextPresenter presenter = new TextPresenter(activity);
        viewHolder.copyButton.setOnClickListener(new EmoticonCopyListener(this, presenter, emoticon));
        viewHolder.shareButton.setOnClickListener(new EmoticonShareListener(this, presenter, emoticon));
        viewHolder.rootCard.setOnClickListener(new EmoticonPreviewListener(this, emoticon));
    }

    @Override
    public int getItemCount() {
        return emoticons.size();
    }
}
