/*
 * Main menu screen that loads a native ad, re-allows app-open ads and routes each menu row to a
 * listener object. It also starts two update checks. One is a Play in-app update query whose
 * result goes to InAppUpdateResultListener on the main thread. The other compares the installed
 * versionName with the APP_version preference and opens a blocking update dialog when the
 * installed version is older. onActivityResult hands any non-OK result to the update manager.
 */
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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import app.listeners.HomeChatClickListener;
import app.listeners.HomeRateClickListener;
import app.listeners.HomeSettingsClickListener;
import app.listeners.HomeRecentStatusClickListener;
import app.listeners.HomeStylishClickListener;
import app.listeners.HomeWebClickListener;
import app.listeners.InAppUpdateManager;
import app.listeners.UpdateHost;
import app.listeners.InAppUpdateResultListener;
import app.listeners.InAppUpdateStateListener;

import app.ads.AdManager;
import app.ads.AppState;
import app.ads.PrefsStore;

import java.util.Objects;

public class HomeActivity extends AppCompatActivity implements UpdateHost {

    public InAppUpdateManager inAppUpdateManager;
    public PrefsStore adConfig;
    public String currentVersion;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity closes this and the activities below it in the task, so back from the
        // home screen leaves the app rather than returning to an earlier screen.
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // adConfig must exist before the ad load and the version check below, which both read it.
        adConfig = new PrefsStore(this);

        AdManager.getInstance().loadNativeAd(
                this,
                adConfig.preferences.getString("ADMOB_native", ""),
                null,
                null,
                R.layout.native_admob_ad_full
        );

        AppState.appOpenAdAllowed = true;

        // A builder with nothing enabled installs a VM policy with no checks, replacing whatever
        // VM policy was set before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        findViewById(R.id.rl_velrabex).setOnClickListener(new HomeWebClickListener(this));

        findViewById(R.id.rl_status).setOnClickListener(new HomeRecentStatusClickListener(this));

        findViewById(R.id.rl_direct).setOnClickListener(new HomeChatClickListener(this));

        findViewById(R.id.rv_text).setOnClickListener(new HomeStylishClickListener(this));

        findViewById(R.id.rl_rate).setOnClickListener(new HomeRateClickListener(this));
        findViewById(R.id.iv_setting).setOnClickListener(new HomeSettingsClickListener(this));


        //create instance of inAppUpdateManager
        InAppUpdateManager updateManager = new InAppUpdateManager(this);
        inAppUpdateManager = updateManager;

        // Create the update manager, then query the update info
        Context applicationContext = getApplicationContext();
        // Falls back to the activity itself when there is no application context.
        updateManager.appUpdateManager = AppUpdateManagerFactory.create(applicationContext == null ? this : applicationContext);
        Task<AppUpdateInfo> updateInfoTask = updateManager.appUpdateManager.getAppUpdateInfo();
        updateManager.installStateListener = new InAppUpdateStateListener(updateManager);
        InAppUpdateResultListener updateInfoListener = new InAppUpdateResultListener(updateManager, this);
        Objects.requireNonNull(updateInfoTask);
        // The success listener runs on the main thread; a failed query has no listener here, so
        // nothing happens in that case.
        updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateInfoListener);




        // If the lookup fails, currentVersion stays null. split then throws, the catch below
        // handles it, and no dialog appears.
        try {
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            currentVersion = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }


        try {
            // Compared part by part as whole numbers, a missing part as 0. For example "1.9" <
            // "1.10" < "2.0", and an older installed version shows the dialog.
            String[] versionCode = currentVersion.split("\\.");
            // A part that is not a whole number, in either string, makes parseInt throw, and the
            // catch below skips the dialog; for example "1.2-beta" never shows it.
            String[] serverversionCode = adConfig.preferences.getString("APP_version", "").split("\\.");
            int order = 0;
            // The loop stops at the first part that differs: "1.2.3" against "1.3" ends at the
            // second part with 2 < 3, giving order -1.
            for (int i = 0; order == 0 && i < Math.max(versionCode.length, serverversionCode.length); i++) {
                order = Integer.compare(i < versionCode.length ? Integer.parseInt(versionCode[i]) : 0,
                        i < serverversionCode.length ? Integer.parseInt(serverversionCode[i]) : 0);
            }
            if (order < 0){
                showUpdateDialog();
            }
        } catch (Exception ignored) {ignored.printStackTrace();}
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            // Every non-OK result, not only a cancel, is passed on as a cancelled update.
            inAppUpdateManager.onUpdateCanceled();
            System.out.println("InAppUpdateManager MainActivity.onActivityResult RESULT_CANCELED " + resultCode);
        } else {
            System.out.println("InAppUpdateManager MainActivity.onActivityResult RESULT_OK " + resultCode);
        }

    }

    public void showUpdateDialog() {
        final Dialog updateDialog = new Dialog(HomeActivity.this, R.style.TransparentBackground);
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        updateDialog.setContentView(R.layout.dialog_nointernet);
        // Not cancellable, so back or an outside tap cannot close it; only the two buttons can.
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
                // Opens the Play Store listing for the package name stored in APP_link, then
                // closes the app's activities.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + adConfig.preferences.getString("APP_link", ""))));
                finishAffinity();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
                // Declining also closes the app, so an older version cannot get past this dialog.
                finishAffinity();
            }
        });
        updateDialog.show();
    }
}
