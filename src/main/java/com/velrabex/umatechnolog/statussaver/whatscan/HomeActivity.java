package com.velrabex.umatechnolog.statussaver.whatscan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import d.g.b.d.a.h.q;
import app.HomeDirectChatListener;
import app.HomeRateListener;
import app.HomeSettingListener;
import app.HomeStatusListener;
import app.HomeTextListener;
import app.HomeVelraBexListener;
import app.InAppUpdateManager;
import app.UpdateHandler;
import app.UpdateInfoListener;
import app.UpdateInstallListener;

import app.ads.AdManager;
import app.ads.AppState;
import app.ads.PrefsStore;

import java.util.Objects;

/**
 * Landing screen with feature shortcuts, a native ad, an in-app update check, and a version check
 * against a stored value.
 */
public class HomeActivity extends c.b.c.k implements UpdateHandler {

    public InAppUpdateManager inAppUpdateManager;
    public PrefsStore adConfig;
    public String currentVersion;
    @Override
    public void onBackPressed() {
        // finishAffinity also closes every activity below this one in the task.
        t.a();
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        adConfig = new PrefsStore(this);

        AdManager.getInstance().loadNativeAd(
                this,
                adConfig.preferences.getString("ADMOB_native", ""),
                null,
                null,
                R.layout.native_admob_ad_full
        );

        AppState.shouldShowRate = true;

        // A builder with no detections enabled replaces any earlier VM policy, so no VM checks
        // stay active.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        findViewById(R.id.rl_velrabex).setOnClickListener(new HomeVelraBexListener(this));

        findViewById(R.id.rl_status).setOnClickListener(new HomeStatusListener(this));

        findViewById(R.id.rl_direct).setOnClickListener(new HomeDirectChatListener(this));

        findViewById(R.id.rv_text).setOnClickListener(new HomeTextListener(this));

        findViewById(R.id.rl_rate).setOnClickListener(new HomeRateListener(this));
        findViewById(R.id.iv_setting).setOnClickListener(new HomeSettingListener(this));


        //create instance of inAppUpdateManager
        InAppUpdateManager updateManager = new InAppUpdateManager(this);
        inAppUpdateManager = updateManager;

        // Create the shared update component once, then query the update info
        d.g.b.d.a.a.d_2 updateComponent;
        // Locking on the class ensures the shared update component is created only once, even when
        // several activities start.
        synchronized (d.g.b.c.a.class) {
            if (d.g.b.c.a.a_4 == null) {
                Context applicationContext = getApplicationContext();
                // Uses the activity itself when no application context is available.
                d.g.b.d.a.a.i_2 contextModule = new d.g.b.d.a.a.i_2(applicationContext == null ? this
                        : applicationContext);
                d.g.b.c.a.X(contextModule, d.g.b.d.a.a.i_2.class);
                d.g.b.c.a.a_4 = new d.g.b.d.a.a.d_2(contextModule);
            }
            updateComponent = d.g.b.c.a.a_4;
        }
        // The manager is stored on updateManager before the query, because the listeners below
        // read it from there.
        q<d.g.b.d.a.a.a> updateInfoTask = (updateManager.appUpdateManager = (d.g.b.d.a.a.b_2) updateComponent.f.a()).a();
        updateManager.installStateListener = new UpdateInstallListener(updateManager);
        UpdateInfoListener updateInfoListener = new UpdateInfoListener(updateManager, this);
        // Fails fast with NullPointerException before a listener is attached to a missing task.
        Objects.requireNonNull(updateInfoTask);
        updateInfoTask.a(d.g.b.d.a.h.d_2.a, updateInfoListener);




        // If the lookup fails, currentVersion stays null. parseFloat then throws, the catch below
        // handles it, and no dialog appears.
        try {
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            currentVersion = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }


        try {
            // Both values must parse as floats. For example "1.9" < "2.0" shows the dialog.
            float versionCode = Float.parseFloat(currentVersion);
            // An unset "APP_version" yields "", which throws NumberFormatException, so the dialog
            // is skipped.
            float serverversionCode = Float.parseFloat(adConfig.preferences.getString("APP_version", ""));
            if (versionCode < serverversionCode){
                showUpdateDialog();
            }
        } catch (Exception ignored) {ignored.printStackTrace();}
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, not only a cancel, is reported as a cancelled update.
        if (resultCode != RESULT_OK) {
            inAppUpdateManager.onUpdateCanceled();
            System.out.println("InAppUpdateManager MainActivity.onActivityResult RESULT_CANCELED " + resultCode);
        } else {
            System.out.println("InAppUpdateManager MainActivity.onActivityResult RESULT_OK " + resultCode);
        }

    }

    /**
     * Reuses the no-internet layout with its texts replaced. It is not cancellable, so only the
     * two buttons close it, and both end the task.
     */
    public void showUpdateDialog() {
        final Dialog updateDialog = new Dialog(HomeActivity.this, R.style.TransparentBackground);
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        updateDialog.setContentView(R.layout.dialog_nointernet);
        updateDialog.setCancelable(false);

        TextView title = updateDialog.findViewById(R.id.dialog_conform_txt_header);
        title.setText("Update App");

        TextView dialogMessage = updateDialog.findViewById(R.id.dialog_conform_txt_message);
        dialogMessage.setText("New Update Available. Please check you must have an update app!");

        Button yesButton = updateDialog.findViewById(R.id.dialog_conform_btn_yes);
        yesButton.setText("Update Now");

        Button noButton = updateDialog.findViewById(R.id.dialog_conform_btn_no);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
                // Opens the store page using the package name from "APP_link" as the id parameter.
                // An unset value leaves the id empty.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + adConfig.preferences.getString("APP_link", ""))));
                finishAffinity();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
                finishAffinity();
            }
        });
        updateDialog.show();
    }
}
