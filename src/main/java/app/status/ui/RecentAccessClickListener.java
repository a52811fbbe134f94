package app.status.ui;

import android.content.Intent;
import android.view.View;

/**
 * Asks for the business app's statuses folder as a document tree; the pick comes back to the
 * fragment's onActivityResult with its request code.
 */
public final class RecentAccessClickListener implements View.OnClickListener {
  public final BusinessStatusFragment fragment;

  public RecentAccessClickListener(BusinessStatusFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    fragment.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), fragment.treeRequestCode);
  }
}
