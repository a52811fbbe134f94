/*
 * Opens StatusPreviewActivity at the tapped cell's position, passing the adapter's whole list. The
 * result comes back to the fragment under request code 10.
 */
package app.status.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.statussaver.StatusPreviewActivity;

import java.util.ArrayList;
import java.util.Objects;

public final class MyStatusItemClickListener implements View.OnClickListener {

    public final MyStatusGridAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        MyStatusGridAdapter adapter = this.adapter;
        int position = this.position;

        Objects.requireNonNull(adapter);

        Intent intent = new Intent(adapter.fragment.getContext(), StatusPreviewActivity.class);
        // The cast needs items to be an ArrayList whose entries are Parcelable, or it throws
        // ClassCastException.
        intent.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) adapter.items);
        intent.putExtra("position", position);
        // An empty string here, where StatusItemClickListener passes "download".
        // DeleteStatusConfirmListener tests statusDownload against that word to choose between
        // file and URI deletion.
        intent.putExtra("statusdownload", "");
        adapter.fragment.startActivityForResult(intent, 10);
    }

    public MyStatusItemClickListener(MyStatusGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
