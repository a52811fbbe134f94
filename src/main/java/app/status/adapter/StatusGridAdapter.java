/*
 * Builds the cells of a status grid from a shared MediaFile list. Each position gets a freshly
 * inflated square cell with a Glide thumbnail, a checkbox tied to the entry's selected flag, and a
 * play icon when the path's guessed MIME type is a video. Checkbox changes go through
 * StatusCheckChangeListener back into items and on to selectionListener. A tap opens the preview
 * through StatusItemClickListener.
 */
package app.status.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.velrabex.umatechnolog.statussaver.whatscan.R;

import app.status.model.MediaFile;

import java.net.URLConnection;
import java.util.List;

public class StatusGridAdapter extends BaseAdapter {

    public Fragment fragment;
    public List<MediaFile> items;
    public LayoutInflater inflater;
    public int screenWidth;
    public SelectionListener selectionListener;

    public interface SelectionListener {
        void onSelectionChanged(View view, List<MediaFile> data);
    }

    public StatusGridAdapter(Fragment fragment, List<MediaFile> data,
                             SelectionListener selectionListener) {
        this.fragment = fragment;
        this.items = data;
        // requireActivity() throws if the fragment is detached, so the adapter must be made while
        // the fragment is attached; the screen width is sampled only here.
        inflater = (LayoutInflater) fragment.requireActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.screenWidth = fragment.getResources().getDisplayMetrics().widthPixels;
        this.selectionListener = selectionListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int arg0) {
        return arg0;

    }

    @Override
    public long getItemId(int arg0) {
        return arg0;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View v = inflater.inflate(R.layout.status_row_my_status, null);

        ImageView play = (ImageView) v.findViewById(R.id.play);

        // guessContentTypeFromName looks only at the name's extension and returns null for one it
        // does not know. Unknown or missing extensions therefore count as not video, while a name
        // like clip.mp4 gives video/mp4 and shows the icon.
        String mimeType = URLConnection.guessContentTypeFromName(items.get(position).path);
        boolean isVideo = false;
        if (mimeType != null && mimeType.startsWith("video")) {
            isVideo = true;
        }

        if (isVideo) {
            play.setVisibility(View.VISIBLE);
        } else {
            play.setVisibility(View.GONE);
        }
        // Each side is screenWidth * 480 / 1080 in integer math, so a screen 1440 px wide gives
        // 640.
        int w = screenWidth * 480 / 1080;
        v.setLayoutParams(new AbsListView.LayoutParams(w, w));

        FragmentActivity activity = fragment.requireActivity();
        Glide.with(activity).load(items.get(position).path).into((ImageView) v.findViewById(R.id.gridImageVideo));

        CheckBox cb = (CheckBox) v.findViewById(R.id.checkbox);
        // Attached before setChecked, so a setChecked that flips the box runs the listener, which
        // writes the same flag back and notifies selectionListener.
        cb.setOnCheckedChangeListener(new StatusCheckChangeListener(this, position));
        if (items.get(position).selected) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }
        v.setOnClickListener(new StatusItemClickListener(this, position));
        return v;
    }
}
