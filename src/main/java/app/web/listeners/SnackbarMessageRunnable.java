package app.web.listeners;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.velrabex.umatechnolog.statussaver.whatscan.R;
import com.velrabex.umatechnolog.statussaver.whatscan.velrabex.WAWebActivity;

import d.g.b.c.y.m;
import d.g.b.c.y.n;

/**
 * Shows the message in a snackbar with a "dismiss" action; builds views, so run it on the UI
 * thread.
 */
public final class SnackbarMessageRunnable implements Runnable {

  public final WAWebActivity activity;
  public final String message;

  @Override
  public final void run() {
    WAWebActivity activity = this.activity;
    String message = this.message;
    View view = activity.findViewById(android.R.id.content);
    ViewGroup viewGroup = null;
    // Walk up to a CoordinatorLayout or the content frame, keeping the last FrameLayout seen as a fallback
    while (true) {
      if (view instanceof CoordinatorLayout) {
        viewGroup = (ViewGroup) view;
        break;
      }
      if (view instanceof FrameLayout) {
        if (view.getId() == android.R.id.content) {
          viewGroup = (ViewGroup) view;
          break;
        }
        viewGroup = (ViewGroup) view;
      }
      if (view != null) {
        ViewParent parent = view.getParent();
        view = parent instanceof View ? (View) parent : null;
      }
      if (view == null) {
        break;
      }
    }
    // Reached only when neither a CoordinatorLayout nor a FrameLayout sits on the path from the
    // content view to the root.
    if (viewGroup == null) {
      throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
    }
    Context context = viewGroup.getContext();
    LayoutInflater inflater = LayoutInflater.from(context);
    // Both attributes must resolve for the material layout; a missing one yields -1 and falls back
    // to the design layout.
    TypedArray styleAttributes = context.obtainStyledAttributes(Snackbar.q);
    int firstStyleId = styleAttributes.getResourceId(0, -1);
    int secondStyleId = styleAttributes.getResourceId(1, -1);
    // The TypedArray is pooled and must be recycled once both IDs are read.
    styleAttributes.recycle();
    // Inflated without attaching; the snackbar adds the view to the chosen parent itself.
    SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(firstStyleId != -1 && secondStyleId != -1 ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, viewGroup, false);
    Snackbar snackbar = new Snackbar(context, viewGroup, contentLayout, contentLayout);
    ((SnackbarContentLayout) snackbar.f.getChildAt(0)).getMessageView().setText(message);
    snackbar.h = 900;
    TextView actionView = ((SnackbarContentLayout) snackbar.f.getChildAt(0)).getActionView();
    if (TextUtils.isEmpty("dismiss")) {
      actionView.setVisibility(8);
      actionView.setOnClickListener(null);
      snackbar.s = false;
    } else {
      snackbar.s = true;
      actionView.setVisibility(0);
      actionView.setText("dismiss");
      actionView.setOnClickListener(new m(snackbar, new SnackbarDismissListener(snackbar)));
    }
    ((SnackbarContentLayout) snackbar.f.getChildAt(0)).getActionView().setTextColor(Color.parseColor("#075E54"));
    n snackbarManager = n.b();
    // The duration is read before taking the manager lock, so the lock covers only the queue
    // update.
    int duration = snackbar.i();
    n.b_2 snackbarRecord = snackbar.p;
    // Either refresh the timeout of the snackbar already showing or queue this one as the next
    synchronized (snackbarManager.b) {
      if (snackbarManager.c(snackbarRecord)) {
        n.c_2 currentRecord = snackbarManager.d;
        currentRecord.b = duration;
        snackbarManager.c.removeCallbacksAndMessages(currentRecord);
        snackbarManager.g(snackbarManager.d);
      } else {
        if (snackbarManager.d(snackbarRecord)) {
          snackbarManager.e.b = duration;
        } else {
          snackbarManager.e = new n.c_2(duration, snackbarRecord);
        }
        n.c_2 currentRecord2 = snackbarManager.d;
        if (currentRecord2 == null || !snackbarManager.a(currentRecord2, 4)) {
          snackbarManager.d = null;
          snackbarManager.h();
        }
      }
    }
  }

  public SnackbarMessageRunnable(WAWebActivity activity, String message) {
    this.activity = activity;
    this.message = message;
  }
}
