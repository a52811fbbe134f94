package app.ui.adapters;

import android.view.View;

import app.ui.sheet.TextPresenter;

public class NumberShareListener implements View.OnClickListener {
    public final String text;
    public final TextPresenter presenter;

    public NumberShareListener(NumberAdapter a, TextPresenter p, String t) {
        presenter = p;
        text = t;
    }

    @Override
    public void onClick(View v) {
        presenter.share(text);
    }
}
