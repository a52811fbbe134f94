package com.velrabex.umatechnolog.statussaver.whatscan.velrabex;

import com.velrabex.umatechnolog.statussaver.whatscan.R;

/**
 * The web client's terms of use: the help screen's page with the terms' text.
 */
public class TermsActivity extends WebHelpActivity {
    public TermsActivity() {
        titleId = R.string.terms_title;
        textId = R.string.terms_text;
    }
}
