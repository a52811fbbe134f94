/*
 * Shows the files of a document tree the user picked, stored under the wb_tree_uri preference, in
 * a selectable grid. onCreateView binds the views and listeners and, when a tree URI is stored,
 * starts LoadFilesTask. That task lists the tree off the main thread, sorts it newest first, puts
 * the entries that are not .nomedia into mediaItems and then posts LoadCompleteRunnable. The
 * adapter reports checks back through onSelectionChanged, which keeps selectedItems, the
 * select-all box and the action bar in step. A picked tree returns through onActivityResult with
 * treeRequestCode; onResume clears the selection and reloads, and onDestroy cancels the latest
 * task.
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

import app.status.adapter.MyStatusGridAdapter;
import app.status.model.MediaFile;
import app.util.AppPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class BusinessStatusFragment extends Fragment implements MyStatusGridAdapter.SelectionListener {
    /**
     * Delete and download bar, visible only while selectedItems is non-empty.
     */
    public LinearLayout actionLayout;
    public MyStatusGridAdapter adapter;
    public LinearLayout accessLayout;
    /**
     * Only the task from the latest startLoading is kept, so onDestroy cancels only that one.
     */
    public LoadFilesTask loadTask;
    public RelativeLayout emptyLayout;
    /**
     * Each load assigns a new list here rather than clearing the old one.
     */
    public ArrayList<MediaFile> mediaItems;
    public GridView gridView;
    public CheckBox selectAllBox;
    /**
     * Rebuilt from the items' selected flags on every onSelectionChanged.
     */
    public ArrayList<MediaFile> selectedItems;
    public RelativeLayout loaderLayout;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Request code for the tree picker result handled in onActivityResult.
     */
    public int treeRequestCode = 1001;

    public BusinessStatusFragment() {
        this.mediaItems = new ArrayList<>();
        this.selectedItems = new ArrayList<>();
    }

    /**
     * Callers get null when the stored tree is absent, not a directory, or lacks read or write
     * access. In doInBackground that null reaches the catch and leaves mediaItems empty.
     */
    public DocumentFile[] loadDocumentFiles() {
        Context context = requireContext().getApplicationContext();
        // Reads the same key that onActivityResult writes after a tree is picked.
        Uri parse = Uri.parse(AppPreferences.getTreeUri(getContext(), "wb_tree_uri"));
        DocumentFile documentFile = DocumentFile.fromTreeUri(context, parse);
        // only list the tree when it is a readable and writable directory
        if (documentFile.exists() && documentFile.isDirectory()) {
            if (documentFile.canRead() && documentFile.canWrite()) {
                return documentFile.listFiles();
            }
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request and result code 10 reload the tree synchronously on the main thread, without
        // sorting, and reset the action bar and select-all box.
        if (requestCode == 10 && resultCode == 10) {
            this.mediaItems = new ArrayList<>();
            DocumentFile[] documentFiles = loadDocumentFiles();
            for (int i = 0; i < documentFiles.length; i++) {
                // Entries whose URI contains .nomedia are skipped, as in LoadFilesTask.
                if (!documentFiles[i].getUri().toString().contains(".nomedia")) {
                    this.mediaItems.add(new MediaFile(documentFiles[i].getUri().toString()));
                }
            }
            MyStatusGridAdapter myStatusGridAdapter = new MyStatusGridAdapter(this, this.mediaItems, this);
            this.adapter = myStatusGridAdapter;
            (gridView).setAdapter(myStatusGridAdapter);
            (actionLayout).setVisibility(View.GONE);
            selectAllBox.setChecked(false);
        }
        // On any result other than RESULT_OK the saved tree stays unchanged.
        if (requestCode == this.treeRequestCode && resultCode == Activity.RESULT_OK) {
            // The chosen tree URI is both granted and stored below.
            Uri data = intent.getData();
            // Read plus write access. A failed grant is only logged, and the URI is
            // still saved and loaded.
            try {
                // keep read and write access to the picked tree
                requireContext().getContentResolver().takePersistableUriPermission(data, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Stored before startLoading so that loadDocumentFiles reads the new tree.
            AppPreferences.getPreferences(getContext()).edit().putString("wb_tree_uri", data.toString()).apply();
            startLoading();
        }
    }

    @Override
    public void onSelectionChanged(View view, List<MediaFile> list) {
        // list carries every item with its flag, so only the flagged ones are copied.
        this.selectedItems.clear();
        for (MediaFile mediaFile : list) {
            if (mediaFile.selected) {
                this.selectedItems.add(mediaFile);
            }
        }
        // Equal counts mean everything is selected, so 4 of 4 checks the box. With 0 items and 0
        // selected the box is checked here and then unchecked by the empty branch.
        if (this.selectedItems.size() == this.mediaItems.size()) {
            this.selectAllBox.setChecked(true);
        }
        if (!this.selectedItems.isEmpty()) {
            this.actionLayout.setVisibility(View.VISIBLE);
        } else {
            this.selectAllBox.setChecked(false);
            this.actionLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoadFilesTask loadFilesTask = this.loadTask;
        if (loadFilesTask != null) {
            // cancel(true) asks to interrupt doInBackground, and a cancelled AsyncTask skips
            // onPostExecute, so LoadCompleteRunnable is not posted.
            loadFilesTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume once a tree is stored, after dropping the selection so the new
        // grid starts unselected.
        if (!AppPreferences.getTreeUri(getContext(), "wb_tree_uri").equals("")) {
            // clear the previous selection before reloading
            Iterator<MediaFile> it = this.selectedItems.iterator();
            while (it.hasNext()) {
                MediaFile next = it.next();
                next.selected = (this.mediaItems.contains(Boolean.FALSE));
            }
            MyStatusGridAdapter myStatusGridAdapter = this.adapter;
            if (myStatusGridAdapter != null) {
                // adapter stays null until a first adapter has been assigned.
                myStatusGridAdapter.notifyDataSetChanged();
            }
            this.selectedItems.clear();
            this.selectAllBox.setChecked(false);
            this.actionLayout.setVisibility(View.GONE);
            startLoading();
        }
    }

    public void startLoading() {
        // A fresh AsyncTask is needed each time because an AsyncTask instance can execute only
        // once.
        LoadFilesTask loadFilesTask = new LoadFilesTask();
        this.loadTask = loadFilesTask;
        loadFilesTask.execute(new Void[0]);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // All view fields are bound here, so startLoading and the listeners rely on onCreateView
        // having run.
        View inflate = layoutInflater.inflate(com.velrabex.umatechnolog.statussaver.whatscan.R.layout.status_recent_fragment, viewGroup, false);
        this.loaderLayout = inflate.findViewById(com.velrabex.umatechnolog.statussaver.whatscan.R.id.loaderLay);
        this.emptyLayout = inflate.findViewById(com.velrabex.umatechnolog.statussaver.whatscan.R.id.emptyLay);
        this.gridView = inflate.findViewById(com.velrabex.umatechnolog.statussaver.whatscan.R.id.WorkImageGrid);
        SwipeRefreshLayout swipeRefreshLayout = inflate.findViewById(com.velrabex.umatechnolog.statussaver.whatscan.R.id.swipeToRefresh);
        this.refreshLayout = swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(new BusinessRefreshListener(this));
        this.actionLayout = inflate.findViewById(com.velrabex.umatechnolog.statussaver.whatscan.R.id.actionLay);
        ((LinearLayout) inflate.findViewById(com.velrabex.umatechnolog.statussaver.whatscan.R.id.deleteIV)).setOnClickListener(new RecentDeleteClickListener(this));
        ((LinearLayout) inflate.findViewById(com.velrabex.umatechnolog.statussaver.whatscan.R.id.downloadIV)).setOnClickListener(new RecentDownloadClickListener(this));
        CheckBox checkBox = inflate.findViewById(com.velrabex.umatechnolog.statussaver.whatscan.R.id.selectAll);
        this.selectAllBox = checkBox;
        checkBox.setOnCheckedChangeListener(new RecentCheckListener(this));
        this.accessLayout = inflate.findViewById(com.velrabex.umatechnolog.statussaver.whatscan.R.id.sAccessBtn);
        this.accessLayout.setOnClickListener(new RecentAccessClickListener(this));
        // First load when a tree is already stored; otherwise the grid waits for the access flow.
        if (!AppPreferences.getTreeUri(getContext(), "wb_tree_uri").equals("")) {
            startLoading();
        }
        return inflate;
    }


    /**
     * Lists the stored tree on a background thread and leaves the view update to
     * LoadCompleteRunnable.
     */
    public class LoadFilesTask extends AsyncTask<Void, Void, Void> {
        public DocumentFile[] documents;

        // the fragment this task loads for, read by LoadCompleteRunnable
        public final BusinessStatusFragment fragment = BusinessStatusFragment.this;

        public LoadFilesTask() {
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            try {
                // Reset first so that a failed listing leaves documents null, not an earlier
                // result.
                this.documents = null;
                // Replaced before listing so any exception below leaves an empty list instead of
                // stale items.
                BusinessStatusFragment.this.mediaItems = new ArrayList<>();
                this.documents = BusinessStatusFragment.this.loadDocumentFiles();
                // Newest first by lastModified; a null array throws here and is caught below.
                Arrays.sort(this.documents, DocumentRecencyComparator.INSTANCE);
                for (int i = 0; i < this.documents.length; i++) {
                    if (!this.documents[i].getUri().toString().contains(".nomedia")) {
                        BusinessStatusFragment.this.mediaItems.add(new MediaFile(this.documents[i].getUri().toString()));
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
            // A zero delay from the main thread still runs the update only after this callback
            // returns.
            new Handler().postDelayed(new LoadCompleteRunnable(this), 0);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Only the loader is visible while loading; the grid, access and empty views are
            // hidden.
            BusinessStatusFragment.this.loaderLayout.setVisibility(View.VISIBLE);
            BusinessStatusFragment.this.gridView.setVisibility(View.GONE);
            BusinessStatusFragment.this.accessLayout.setVisibility(View.GONE);
            BusinessStatusFragment.this.emptyLayout.setVisibility(View.GONE);
        }
    }
}
