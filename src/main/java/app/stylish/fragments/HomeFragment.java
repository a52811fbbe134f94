/*
 * Shows a home screen of eleven tappable items and opens a screen for whichever one is tapped.
 * onAttach stores the host as an Activity, onCreateView inflates the layout and registers the
 * fragment as click listener on each item, and onClick compares the clicked view against the
 * stored fields to choose the target. Ten items open ShowActivity with their own number as an int
 * extra, while the third opens EmoticonGridActivity with no extra.
 */
package app.stylish.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.velrabex.umatechnolog.statussaver.whatscan.R;
import com.velrabex.umatechnolog.statussaver.whatscan.stylishtext.activities.EmoticonGridActivity;
import com.velrabex.umatechnolog.statussaver.whatscan.stylishtext.activities.ShowActivity;

public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * Name of the int extra carried by every ShowActivity launch below, so changing it renames
     * that extra for all ten items.
     */
    public String extraKey = "Home";

    public Activity activity;
    public Intent intent;
    /**
     * These stay null until onCreateView runs, and onClick matches them by reference, so they must
     * hold the exact views returned from this layout.
     */
    public LinearLayout item1Layout, item2Layout, item3Layout, item4Layout, item5Layout, item6Layout, item7Layout, item8Layout, item9Layout, item10Layout, item11Layout;

    // Keeps the host activity when the fragment is attached
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a Context that is not
        // an Activity.
        this.activity = (Activity)context;
    }

    // Inflates the layout and wires every item to this click listener
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.text_home_fragment, container, false);

        // If the layout lacks one of these ids, findViewById returns null and the matching
        // setOnClickListener call below throws NullPointerException.
        item1Layout = v.findViewById(R.id.item1);
        item2Layout = v.findViewById(R.id.item2);
        item3Layout = v.findViewById(R.id.item3);
        item4Layout = v.findViewById(R.id.item4);
        item5Layout = v.findViewById(R.id.item5);
        item6Layout = v.findViewById(R.id.item6);
        item7Layout = v.findViewById(R.id.item7);
        item8Layout = v.findViewById(R.id.item8);
        item9Layout = v.findViewById(R.id.item9);
        item10Layout = v.findViewById(R.id.item10);
        item11Layout = v.findViewById(R.id.item11);

        item1Layout.setOnClickListener(this);
        item2Layout.setOnClickListener(this);
        item3Layout.setOnClickListener(this);
        item4Layout.setOnClickListener(this);
        item5Layout.setOnClickListener(this);
        item6Layout.setOnClickListener(this);
        item7Layout.setOnClickListener(this);
        item8Layout.setOnClickListener(this);
        item9Layout.setOnClickListener(this);
        item10Layout.setOnClickListener(this);
        item11Layout.setOnClickListener(this);

        return v;
    }

    /**
     * The checks are separate ifs rather than else-ifs, so all eleven run on every click, but only
     * one matches because the views are distinct; tapping item5Layout, for example, starts
     * ShowActivity with 5 under extraKey.
     */
    @Override
    public void onClick(View v) {
        if(v == item1Layout){
            // The intent field is overwritten on each click, so it only holds the most recently
            // built intent.
            intent = new Intent(activity, ShowActivity.class);
            intent.putExtra(extraKey, 1);
            startActivity(intent);
        }
        if(v == item2Layout){
            intent = new Intent(activity, ShowActivity.class);
            intent.putExtra(extraKey, 2);
            startActivity(intent);
        }
        if(v == item3Layout){
            // Item 3 is the only branch that opens a different activity, and it passes no number.
            intent = new Intent(activity, EmoticonGridActivity.class);
            startActivity(intent);
        }
        if(v == item4Layout){
            intent = new Intent(activity, ShowActivity.class);
            intent.putExtra(extraKey, 4);
            startActivity(intent);
        }
        if(v == item5Layout){
            intent = new Intent(activity, ShowActivity.class);
            intent.putExtra(extraKey, 5);
            startActivity(intent);
        }
        if(v == item6Layout){
            intent = new Intent(activity, ShowActivity.class);
            intent.putExtra(extraKey, 6);
            startActivity(intent);
        }
        if(v == item7Layout){
            intent = new Intent(activity, ShowActivity.class);
            intent.putExtra(extraKey, 7);
            startActivity(intent);
        }
        if(v == item8Layout){
            intent = new Intent(activity, ShowActivity.class);
            intent.putExtra(extraKey, 8);
            startActivity(intent);
        }
        if(v == item9Layout){
            intent = new Intent(activity, ShowActivity.class);
            intent.putExtra(extraKey, 9);
            startActivity(intent);
        }
        if(v == item10Layout){
            intent = new Intent(activity, ShowActivity.class);
            intent.putExtra(extraKey, 10);
            startActivity(intent);
        }
        if(v == item11Layout){
            intent = new Intent(activity, ShowActivity.class);
            intent.putExtra(extraKey, 11);
            startActivity(intent);
        }
    }
}
