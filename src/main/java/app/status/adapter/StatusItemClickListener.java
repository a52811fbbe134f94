/*
 * Opens StatusPreviewActivity on the tapped grid position with the adapter's list attached. The
 * fragment receives the result under request code 10.
 */
package app.status.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.statussaver.StatusPreviewActivity;

import java.util.ArrayList;
import java.util.Objects;

public final class StatusItemClickListener implements View.OnClickListener {

    public final StatusGridAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        StatusGridAdapter adapter = this.adapter;
        int position = this.position;

        Objects.requireNonNull(adapter);
        Intent intent = new Intent(adapter.fragment.getContext(), StatusPreviewActivity.class);
        // items must be an ArrayList whose entries are Parcelable, as both the cast and this extra
        // require.
        intent.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) adapter.items);
        intent.putExtra("position", position);
        // "download" is the value DeleteStatusConfirmListener compares statusDownload with when it
        // deletes by plain file path.
        intent.putExtra("statusdownload", "download");
        adapter.fragment.startActivityForResult(intent, 10);
    }

    public StatusItemClickListener(StatusGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
