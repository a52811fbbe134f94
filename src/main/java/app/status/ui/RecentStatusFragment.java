/*
 * Lists a folder granted through the Storage Access Framework, whose tree URI is kept in
 * AppPreferences, in a selectable grid backed by MyStatusGridAdapter. Loading happens only when
 * the stored tree URI is non-empty. An activity result with code 101 and RESULT_OK takes
 * persistable read and write permission on the chosen tree, stores its URI and loads.
 * LoadRecentTask lists and sorts the tree in the background, skips .nomedia entries and hands off
 * to SavedUpdateViewRunnable. Resuming clears the selection and reloads, and destroying cancels
 * the latest task.
 */
package app.status.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velrabex.umatechnolog.statussaver.whatscan.R;

import app.status.adapter.MyStatusGridAdapter;
import app.status.model.MediaFile;
import app.util.AppPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecentStatusFragment extends Fragment implements MyStatusGridAdapter.SelectionListener {
    public int requestCode = 101;
    public ArrayList<MediaFile> files = new ArrayList<>();
    public MyStatusGridAdapter adapter;
    public LinearLayout actionLayout;
    public LoadRecentTask loadTask;
    public RelativeLayout emptyLayout;
    public ArrayList<MediaFile> selectedFiles = new ArrayList<>();
    public CheckBox selectAll;
    public LinearLayout sAccessLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public GridView videoGrid;
    public RelativeLayout loaderLayout;

    // lists the saved status tree, or null when it is not a readable and writable directory
    public DocumentFile[] getDocumentFiles() {
        Context applicationContext = requireContext().getApplicationContext();
        Uri treeUri = Uri.parse(AppPreferences.getTreeUri(getContext()));
        // All four checks must pass, so a tree that is readable but not writable also yields null.
        DocumentFile tree = DocumentFile.fromTreeUri(applicationContext, treeUri);
        if (tree.exists() && tree.isDirectory() && tree.canRead()
                && tree.canWrite()) {
            return tree.listFiles();
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.status_recent_fragment, container, false);

        loaderLayout = rootView.findViewById(R.id.loaderLay);
        emptyLayout = rootView.findViewById(R.id.emptyLay);
        videoGrid = rootView.findViewById(R.id.WorkImageGrid);

        swipeRefreshLayout = rootView.findViewById(R.id.swipeToRefresh);
        swipeRefreshLayout.setOnRefreshListener(new RecentRefreshListener(RecentStatusFragment.this));
        actionLayout = rootView.findViewById(R.id.actionLay);
        LinearLayout deleteLayout = rootView.findViewById(R.id.deleteIV);
        deleteLayout.setOnClickListener(new RecentDeleteListener(RecentStatusFragment.this));
        LinearLayout saveLayout = rootView.findViewById(R.id.downloadIV);
        saveLayout.setOnClickListener(new SavedSaveClickListener(RecentStatusFragment.this));
        selectAll = rootView.findViewById(R.id.selectAll);
        selectAll.setOnCheckedChangeListener(new SavedCheckListener(RecentStatusFragment.this));
        sAccessLayout = rootView.findViewById(R.id.sAccessBtn);
        sAccessLayout.setOnClickListener(new RecentAccessListener(RecentStatusFragment.this));

        // Without a stored tree URI no load starts and the grid stays as inflated.
        if (!AppPreferences.getTreeUri(getContext()).equals("")) loadFiles();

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
        // A code 10 refresh reloads on the main thread without sorting, unlike LoadRecentTask. It
        // then falls through to the check below, which returns because 10 is not 101.
        if (requestCode == 10 && resultCode == 10) {
            files = new ArrayList<>();
            DocumentFile[] documentFiles = getDocumentFiles();
            for (int i = 0; i < documentFiles.length; i++) {
                // Any child whose URI contains ".nomedia" is left out of the grid.
                if (!documentFiles[i].getUri().toString().contains(".nomedia")) {
                    files.add(new MediaFile(documentFiles[i].getUri().toString()));
                }
            }
            adapter = new MyStatusGridAdapter(RecentStatusFragment.this, files, RecentStatusFragment.this);
            videoGrid.setAdapter(adapter);
            actionLayout.setVisibility(View.GONE);
            selectAll.setChecked(false);
        }

        // Only this fragment's request code 101 continues past here, and only with RESULT_OK.
        if (requestCode != this.requestCode || resultCode != Activity.RESULT_OK) return;

        // The tree URI the user picked in the document tree chooser.
        Uri treeUri = data.getData();
        try {
            // Persisting the grant keeps access across restarts. A failure here is only logged,
            // and the URI is still saved and loaded below.
            requireContext().getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        catch (Exception e2) {
            e2.printStackTrace();
        }

        String uri = treeUri.toString();

        // save uri
        AppPreferences.getPreferences(getContext()).edit().putString("wa_tree_uri", uri).apply();

        loadFiles();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadTask != null) {
            // cancel(true) may interrupt doInBackground. A cancelled AsyncTask calls onCancelled
            // instead of onPostExecute, so no view update is posted.
            loadTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!AppPreferences.getTreeUri(getContext()).equals("")) {
            //clear selection
            for (MediaFile mediaFile : selectedFiles) {
                mediaFile.selected = false;
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            selectedFiles.clear();
            selectAll.setChecked(false);
            actionLayout.setVisibility(View.GONE);
            loadFiles();
        }
    }

    public void loadFiles() {
        // Each call replaces loadTask, so onDestroy cancels only the most recent load.
        loadTask = new LoadRecentTask();
        loadTask.execute();
    }

    public class LoadRecentTask extends AsyncTask<Void, Void, Void> {

        // the fragment this task loads for, read by SavedUpdateViewRunnable
        public final RecentStatusFragment fragment = RecentStatusFragment.this;

        public DocumentFile[] documentFiles;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Only the loader is shown while listing; the grid, access button and empty view are
            // all hidden.
            loaderLayout.setVisibility(View.VISIBLE);
            videoGrid.setVisibility(View.GONE);
            sAccessLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            try {
                // Reset first so that a failed listing leaves null instead of the previous result.
                documentFiles = null;
                // files is replaced from the background thread before listing, so any failure
                // below leaves it empty.
                files = new ArrayList<>();
                documentFiles = getDocumentFiles();
                // When getDocumentFiles returns null, this throws inside the try and is caught,
                // and files stays the empty list.
                Arrays.sort(documentFiles, DocumentModifiedComparator.INSTANCE);

                for (int i = 0; i < documentFiles.length; i++) {
                    if (!documentFiles[i].getUri().toString().contains(".nomedia")) {
                        files.add(new MediaFile(documentFiles[i].getUri().toString()));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            // Queued on the main looper, where onPostExecute runs, so SavedUpdateViewRunnable
            // updates the views after this callback returns.
            new Handler().postDelayed(new SavedUpdateViewRunnable(RecentStatusFragment.LoadRecentTask.this), 0);
        }
    }
}
