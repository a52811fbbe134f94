/*
 * Feeds a grid of status media from a shared list of MediaFile entries, building a new square cell
 * for each position with a Glide thumbnail, a play icon for video paths, and a checkbox. The
 * checkbox mirrors each entry's selected flag through MyStatusCheckChangeListener, which writes
 * back to items and calls selectionListener. A tap on the cell goes through
 * MyStatusItemClickListener to the preview screen. The list is held by reference, so the owner,
 * the adapter and both listeners all see the same entries.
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
import app.util.AppPreferences;

import java.util.List;

public class MyStatusGridAdapter extends BaseAdapter {

    public Fragment fragment;
    public List<MediaFile> items;
    public LayoutInflater inflater;
    public int screenWidth;
    public SelectionListener selectionListener;

    public interface SelectionListener {
        void onSelectionChanged(View view, List<MediaFile> data);
    }

    public MyStatusGridAdapter(Fragment fragment, List<MediaFile> data,
                               SelectionListener selectionListener) {
        this.fragment = fragment;
        this.items = data;
        // The inflater and screen width are read only once, here, and requireActivity() throws
        // unless the fragment is attached when the adapter is built.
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
        // the play icon shows only for paths with a video file extension
        if (AppPreferences.firstMatch(items.get(position).path,
                "((\\.mp4|\\.webm|\\.ogg|\\.mpK|\\.avi|\\.mkv|\\.flv|\\.mpg|\\.wmv|\\.vob|\\.ogv|\\.mov|\\.qt|\\.rm|\\.rmvb|\\.asf|\\.m4p|\\.m4v|\\.mp2|\\.mpeg|\\.mpe|\\.mpv|\\.m2v|\\.3gp|\\.f4p|\\.f4a|\\.f4b|\\.f4v)$)")
                .isEmpty()) {
            play.setVisibility(View.GONE);
        } else {
            play.setVisibility(View.VISIBLE);
        }
        // Each side of a cell is 480/1080 of the screen width. Multiplying before dividing keeps
        // integer precision, so 1080 px gives 480 and 720 px gives 320.
        int w = screenWidth * 480 / 1080;
        v.setLayoutParams(new AbsListView.LayoutParams(w, w));

        FragmentActivity activity = fragment.requireActivity();
        Glide.with(activity).load(items.get(position).path).into((ImageView) v.findViewById(R.id.gridImageVideo));

        CheckBox cb = (CheckBox) v.findViewById(R.id.checkbox);
        // The listener is attached before setChecked. A setChecked that changes the box's state
        // therefore runs it, which writes the same flag back and calls selectionListener.
        cb.setOnCheckedChangeListener(new MyStatusCheckChangeListener(this, position));
        if (items.get(position).selected) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }
        v.setOnClickListener(new MyStatusItemClickListener(this, position));

        return v;
    }
}
