/*
 * Shows the videos in the app's Videos folder under Downloads on external storage as a selectable
 * grid, using the same layout as the image tab. LoadVideosTask rebuilds files on a background
 * thread when the view is created and on every resume, and AdapterRefreshRunnable takes over after
 * loading. Adapter selection callbacks rebuild selectedFiles, which the delete-all and select-all
 * listeners use through this fragment. A matching activity result (code 10) reloads on the main
 * thread and resets the selection.
 */
package app.status.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.velrabex.umatechnolog.statussaver.whatscan.R;

import app.status.adapter.StatusGridAdapter;
import app.status.model.MediaFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class VideoStatusFragment extends Fragment implements StatusGridAdapter.SelectionListener {

    public StatusGridAdapter adapter;

    public RelativeLayout emptyLayout;
    public GridView videoGrid;
    /**
     * Stays null until loadVideos finds the Videos directory; onActivityResult checks for null
     * before building an adapter.
     */
    public ArrayList<MediaFile> files = null;
    public RelativeLayout loaderLayout;
    public LinearLayout actionLayout;
    public int requestCode = 10;
    public ArrayList<MediaFile> selectedFiles = new ArrayList<>();
    public CheckBox selectAll;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the image tab's layout, so the view ids below are the same ones MyStatusFragment
        // looks up.
        View rootView = inflater.inflate(R.layout.status_my_status_fragment, container, false);
        loaderLayout = rootView.findViewById(R.id.loaderLay);
        emptyLayout = rootView.findViewById(R.id.emptyLay);
        videoGrid = rootView.findViewById(R.id.videoGrid);

        // execute() calls onPreExecute at once, which touches loaderLayout, so that view must be
        // found before this line.
        new LoadVideosTask().execute();

        actionLayout = rootView.findViewById(R.id.actionLay);
        LinearLayout deleteLayout = rootView.findViewById(R.id.deleteIV);

        deleteLayout.setOnClickListener(new StatusListDeleteAllListener(VideoStatusFragment.this));

        selectAll = rootView.findViewById(R.id.selectAll);
        selectAll.setOnCheckedChangeListener(new StatusListCheckListener(VideoStatusFragment.this));
        return rootView;
    }

    @Override
    public void onSelectionChanged(View view, List<MediaFile> list) {
        selectedFiles.clear();
        for (MediaFile mediaFile : list) {
            if (mediaFile.selected) selectedFiles.add(mediaFile);
        }
        // When both lists are empty, select-all is checked here and then unchecked just below.
        if (selectedFiles.size() == files.size()) selectAll.setChecked(true);
        if (selectedFiles.isEmpty()) {
            selectAll.setChecked(false);
            actionLayout.setVisibility(View.GONE);
        } else {
            actionLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Throws NullPointerException for any result that arrives before the first adapter exists.
        Objects.requireNonNull(adapter);
        // Both codes must equal 10 for the grid to be rebuilt.
        if (requestCode == this.requestCode && resultCode == this.requestCode) {
            adapter.notifyDataSetChanged();
            loadVideos();
            // A new adapter is built only when loadVideos produced a list; otherwise the current
            // adapter stays on the grid.
            if (files != null) {
                adapter = new StatusGridAdapter(VideoStatusFragment.this, files, VideoStatusFragment.this);
                videoGrid.setAdapter(adapter);
            }
            actionLayout.setVisibility(View.GONE);
            selectAll.setChecked(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With the load started in onCreateView, the first display runs two loads.
        new LoadVideosTask().execute();
    }

    public void loadVideos() {
        // Resolves to <external storage>/Download/<app_name>/Videos.
        File videoPath = new File(Environment.getExternalStorageDirectory().toString() + File.separator+ Environment.DIRECTORY_DOWNLOADS+ File.separator+ getResources().getString(R.string.app_name) + "/Videos");
        // If the folder is missing, files keeps whatever it held before. For example, a folder
        // removed after one load leaves the old list in place.
        if (videoPath.isDirectory()) {
            files = new ArrayList<>();
            if (videoPath.isDirectory()) {
                File[] filesList = videoPath.listFiles();
                // A folder that can't be listed gives null, and lists as empty.
                if (filesList == null) filesList = new File[0];
                // Entries are ordered by FileNewestFirstSorter before being wrapped as MediaFile
                // paths.
                Arrays.sort(filesList, FileNewestFirstSorter.INSTANCE);

                for (File f : filesList) {
                    files.add(new MediaFile(f.getAbsolutePath()));
                }

            }
        }
    }

    public class LoadVideosTask extends AsyncTask<Void, Void, Void> {

        // the fragment this task loads for, read by AdapterRefreshRunnable
        public final VideoStatusFragment fragment = VideoStatusFragment.this;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shown before the background listing starts.
            loaderLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Writes files off the main thread; views are updated afterwards in
            // AdapterRefreshRunnable.
            loadVideos();
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The zero delay queues AdapterRefreshRunnable on the main looper, where onPostExecute
            // runs, so it executes after this callback returns.
            new Handler().postDelayed(new AdapterRefreshRunnable(this), 0);
        }
    }

}
