/*
 * Shows the images in the app's Images folder under Downloads on external storage as a selectable
 * grid. LoadImagesTask rebuilds files on a background thread when the view is created and on every
 * resume. ShowMyStatusRunnable then installs a fresh StatusGridAdapter and switches the loader and
 * empty views. Adapter selection callbacks rebuild selectedFiles, and the delete and select-all
 * listeners read files and selectedFiles as shared public state. A matching activity result (code
 * 10) reloads on the main thread and resets the selection.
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

public class MyStatusFragment extends Fragment implements StatusGridAdapter.SelectionListener {

    public StatusGridAdapter adapter;
    public RelativeLayout emptyLayout;
    public GridView videoGrid;
    public ArrayList<MediaFile> files = new ArrayList<>();
    public RelativeLayout loaderLayout;
    public LinearLayout actionLayout;
    public int requestCode = 10;
    public ArrayList<MediaFile> selectedFiles = new ArrayList<>();
    public CheckBox selectAll;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.status_my_status_fragment, container, false);
        loaderLayout = rootView.findViewById(R.id.loaderLay);
        emptyLayout = rootView.findViewById(R.id.emptyLay);
        videoGrid = rootView.findViewById(R.id.videoGrid);
        // execute() calls onPreExecute at once on this thread, so loaderLayout must already be
        // assigned above this line.
        new LoadImagesTask().execute();
        actionLayout = rootView.findViewById(R.id.actionLay);
        LinearLayout deleteLayout = rootView.findViewById(R.id.deleteIV);

        deleteLayout.setOnClickListener(new StatusTabDeleteListener(MyStatusFragment.this));

        selectAll = rootView.findViewById(R.id.selectAll);
        selectAll.setOnCheckedChangeListener(new StatusTabCheckListener(MyStatusFragment.this));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With the load started in onCreateView, the first display runs two loads, and each
        // replaces files and the adapter.
        new LoadImagesTask().execute();
    }

    public void loadImages() {
        // Resolves to <external storage>/Download/<app_name>/Images.
        File imagePath = new File(Environment.getExternalStorageDirectory().toString()+ File.separator+ Environment.DIRECTORY_DOWNLOADS+ File.separator+ getResources().getString(R.string.app_name) + "/Images");
        // A fresh list is assigned before listing, so a missing folder leaves files empty rather
        // than stale. This runs on the background thread when called from doInBackground.
        files = new ArrayList<>();
        if (imagePath.isDirectory()) {
            File[] filesList = imagePath.listFiles();
            // A folder that can't be listed gives null, and lists as empty.
            if (filesList == null) filesList = new File[0];
            // Entries are ordered by FileNewestFirstComparator before being wrapped as MediaFile
            // paths.
            Arrays.sort(filesList, FileNewestFirstComparator.INSTANCE);

            for (File f : filesList) {
                files.add(new MediaFile(f.getAbsolutePath()));
            }

        }
    }

    @Override
    public void onSelectionChanged(View view, List<MediaFile> list) {
        selectedFiles.clear();
        for (MediaFile mediaFile : list) {
            if (mediaFile.selected) selectedFiles.add(mediaFile);
        }
        // When both lists are empty, 0 == 0 checks select-all here and the branch below unchecks
        // it again.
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
        // The result code has to equal the request code (10) as well, not just the request code.
        if (requestCode == this.requestCode && resultCode == this.requestCode) {
            adapter.notifyDataSetChanged();
            loadImages();
            // loadImages replaced the files list object, so a new adapter is built over it; the
            // old adapter still holds the previous list.
            adapter = new StatusGridAdapter(MyStatusFragment.this, files, MyStatusFragment.this);
            videoGrid.setAdapter(adapter);
            actionLayout.setVisibility(View.GONE);
            selectAll.setChecked(false);
        }
    }

    public class LoadImagesTask extends AsyncTask<Void, Void, Void> {

        // the fragment this task loads for, read by ShowMyStatusRunnable
        public final MyStatusFragment fragment = MyStatusFragment.this;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Stays visible until ShowMyStatusRunnable hides it on the main thread.
            loaderLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Writes files off the main thread; the grid only reads it later in
            // ShowMyStatusRunnable.
            loadImages();
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The Handler binds to the main looper because onPostExecute runs there, so the zero
            // delay just queues the view update after the current message.
            new Handler().postDelayed(new ShowMyStatusRunnable(this), 0);
        }
    }
}
