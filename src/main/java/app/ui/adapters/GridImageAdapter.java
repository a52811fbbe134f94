/*
 * Fills a grid with cells that each pair an icon resource with a label taken from two parallel
 * arrays at the same index. The cell count comes from the labels array alone.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrabex.umatechnolog.statussaver.whatscan.R;

public class GridImageAdapter extends BaseAdapter {
    public String[] labels;
    public Context context;
    public LayoutInflater inflater;
    public int[] icons;

    public GridImageAdapter(Context ctx, String[] lbs, int[] ics) {
        this.context = ctx;
        this.labels = lbs;
        this.inflater = LayoutInflater.from(ctx);
        this.icons = ics;
    }

    @Override
    public View getView(int pos, View v, ViewGroup p) {

        View v2 = inflater.inflate(R.layout.text_gridview, null);

        ImageView img = v2.findViewById(R.id.image);
        // icons needs at least labels.length entries. A shorter array throws
        // ArrayIndexOutOfBoundsException for the later cells.
        img.setImageDrawable(context.getDrawable(icons[pos]));

        TextView lb = v2.findViewById(R.id.name);
        lb.setText(labels[pos]);
        return v2;
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int i) {
        // No item object is exposed, so a cell's position is the only handle on its data.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }
}
