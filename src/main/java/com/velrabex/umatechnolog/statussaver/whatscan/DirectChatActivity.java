/*
 * Screen for starting a chat with a phone number. It loads a native ad, wires the back, send and
 * clear controls to listener objects that receive this activity, and makes the back press wait for
 * an interstitial.
 */
package com.velrabex.umatechnolog.statussaver.whatscan;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.hbb20.CountryCodePicker;

import app.listeners.DirectChatBackListener;
import app.listeners.ChatClearClickListener;
import app.listeners.ChatSendClickListener;
import app.ads.AdManager;
import app.ads.AppState;
import app.ads.PrefsStore;

public class DirectChatActivity extends AppCompatActivity {


    public CountryCodePicker countryCodePicker;
    public EditText numberEditText,messageEditText;
    public AppCompatButton sendButton;
    public ImageView removeMessageView;
    public boolean isFlagSet = false;
    public PrefsStore adConfig;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.directchat_activity);

        adConfig = new PrefsStore(this);

        // The native ad unit id is read from the ADMOB_native preference through adConfig, so
        // adConfig must be created first.
        AdManager.getInstance().loadNativeAd(
                this,
                adConfig.preferences.getString("ADMOB_native", ""),
                null,
                null,
                R.layout.native_admob_ad_full
        );

        // Re-enables app-open ads so the app-open manager may show one the next time the app
        // returns to the foreground.
        AppState.appOpenAdAllowed = true;

        findViewById(R.id.iv_back).setOnClickListener(new DirectChatBackListener(this));

        countryCodePicker=findViewById(R.id.CodePicker);
        numberEditText=findViewById(R.id.number);
        messageEditText=findViewById(R.id.messagetxt);
        sendButton=findViewById(R.id.send_btn);
        removeMessageView=findViewById(R.id.removemsg);


        // Links the number field to the picker so the picker handles that number together with the
        // selected country code.
        countryCodePicker.registerCarrierNumberEditText(numberEditText);
        countryCodePicker.showArrow(true);

        sendButton.setOnClickListener(new ChatSendClickListener(this));

        removeMessageView.setOnClickListener(new ChatClearClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // The real back action runs only from the ad flow's callbacks, after the interstitial is
        // dismissed or fails, so leaving the screen always goes through that flow.
        AdManager.getInstance().showInterstitial(
                new AdManager.AdFlowListener() {
                    @Override public void onAdDismissed() {
                        DirectChatActivity.super.onBackPressed();
                    }

                    @Override public void onAdFailed() {
                        DirectChatActivity.super.onBackPressed();
                    }
                },
                this
        );
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }
}
