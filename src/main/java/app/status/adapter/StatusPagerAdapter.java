/*
 * Pages a list of media files for a ViewPager. Each page is inflated when the pager asks for it,
 * gets its image loaded by Glide from the item's path, and is removed again in destroyItem. A
 * video page hands its path to the player through the static AppPreferences.currentVideoPath, set
 * just before the player starts, so the player reads whichever video was tapped last.
 */
package app.status.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.velrabex.umatechnolog.statussaver.whatscan.R;
import com.velrabex.umatechnolog.statussaver.whatscan.statussaver.StatusVideoPlayerActivity;

import app.status.model.MediaFile;
import app.util.AppPreferences;

import java.util.List;

/**
 * The preview's pages: one image per status; a video's page has a play button that opens
 * StatusVideoPlayerActivity on it through AppPreferences.currentVideoPath.
 */
public class StatusPagerAdapter extends PagerAdapter {
    public final Activity activity;
    public final List<MediaFile> items;

    public StatusPagerAdapter(Activity activity, List<MediaFile> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough here.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false because the page is added to the container explicitly before it is
        // returned.
        View page = LayoutInflater.from(activity).inflate(R.layout.status_preview_page, container, false);
        String path = items.get(position).path;
        Glide.with(activity).load(path).into((ImageView) page.findViewById(R.id.previewImage));
        View play = page.findViewById(R.id.play);
        if (AppPreferences.isVideo(activity, path)) {
            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The path is written at tap time rather than at bind time, because the pager
                    // builds neighbouring pages ahead and each build would overwrite the shared
                    // field.
                    AppPreferences.currentVideoPath = path;
                    activity.startActivity(new Intent(activity, StatusVideoPlayerActivity.class));
                }
            });
        } else {
            play.setVisibility(View.GONE);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
