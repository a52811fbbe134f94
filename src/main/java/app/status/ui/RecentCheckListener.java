/*
 * Toggles every item of BusinessStatusFragment's list at once and rebuilds selectedItems to match
 * the new flags.
 */
package app.status.ui;

import android.view.View;
import android.widget.CompoundButton;

import app.status.model.MediaFile;

/**
 * Select-all checkbox handler for BusinessStatusFragment, the twin of SavedCheckListener.
 */
public final class RecentCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final BusinessStatusFragment fragment;

  public RecentCheckListener(BusinessStatusFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    BusinessStatusFragment frag = this.fragment;
    // Only user presses count, as on the first tab.
    if (button.isPressed()) {
      frag.selectedItems.clear();
      boolean selectAll = isChecked;
      for (MediaFile item : frag.mediaItems) {
        // The result is true when the box was checked or any item is still unselected. It is false
        // only when the box was unchecked with every item selected: unchecking with 3 of 3
        // selected clears all three. With an empty list it simply equals isChecked.
        selectAll |= !item.selected;
      }
      for (MediaFile item : frag.mediaItems) {
        item.selected = selectAll;
        if (selectAll) {
          frag.selectedItems.add(item);
        }
      }
      if (selectAll) {
        frag.selectAllBox.setChecked(true);
      } else {
        frag.actionLayout.setVisibility(View.GONE);
      }
      frag.adapter.notifyDataSetChanged();
    }
  }
}
