/*
 * Handles taps on VideoStatusFragment's select-all box, either selecting every file into
 * selectedFiles or clearing every flag, then redrawing the adapter.
 */
package app.status.ui;

import android.view.View;
import android.widget.CompoundButton;

import java.util.Objects;

public final class StatusListCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final VideoStatusFragment fragment;

  public StatusListCheckListener(VideoStatusFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    VideoStatusFragment frag = this.fragment;
    Objects.requireNonNull(frag);

    // Calls to setChecked from code, including the one below, do not press the button and stop
    // here.
    if (button.isPressed()) {
      frag.selectedFiles.clear();
      // Checking selects all. Unchecking selects all again while any file is unselected, e.g. 1 of
      // 2, and clears only when every file was selected.
      boolean hasUnchecked = isChecked;
      for (int i = 0; i < frag.files.size(); i++) {
        if (!frag.files.get(i).selected) {
          hasUnchecked = true;
          break;
        }
      }
      if (hasUnchecked) {
        // Check all
        for (int i = 0; i < frag.files.size(); i++) {
          frag.files.get(i).selected = true;
          frag.selectedFiles.add(frag.files.get(i));
        }
        frag.selectAll.setChecked(true);
      } else {
        // Uncheck all
        for (int i = 0; i < frag.files.size(); i++) {
          frag.files.get(i).selected = false;
        }
        frag.actionLayout.setVisibility(View.GONE);
      }
      frag.adapter.notifyDataSetChanged();
    }
  }
}
