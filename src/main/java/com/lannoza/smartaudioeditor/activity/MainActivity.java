/*
 * Start screen of the app. onCreate sets the layout, binds the native ad container, initializes
 * mobile ads, and opens EditorActivity when the select-file view is tapped. A native ad is
 * requested only if the device is connected when the screen is created, and onDestroy releases the
 * container. Back presses open a confirmation dialog instead of closing the screen. The toolbar
 * menu has one item that opens the privacy policy page through UiUtils.openUrl.
 */
package com.lannoza.smartaudioeditor.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.adutils.nativeadloader.NativeAdFrameLayout;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.lannoza.smartaudioeditor.R;

import app.util.UiUtils;
import package_.if_.transient_.mediafiles.ClickListener;

public class MainActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView because it looks up native_content in the inflated
        // layout to assign nativeAd, which loadAd below relies on.
        ButterKnife.bind(this);
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        findViewById(R.id.select_file).setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(MainActivity.this, EditorActivity.class));
            }
        });
        if (UiUtils.isNetworkConnected(MainActivity.this)) {
            nativeAd.loadAd(getString(R.string.native_ad_unit_id), new NativeAdFrameLayout.AdListener() {
                @Override
                public void onError(int errorCode) {

                }

                @Override
                public void onAdLoaded(UnifiedNativeAd ad) {

                }
            });
        }

    }
    /**
     * Builds a cancelable confirmation dialog. The positive button finishes the activity, while
     * the negative button or cancelling only dismisses the dialog.
     */
    private void showExitDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(R.string.exit_msg);
        alertDialogBuilder.setPositiveButton(R.string.exit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                finish();
            }
        });
        alertDialogBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialogBuilder.setCancelable(true);
        Dialog exitDialog = alertDialogBuilder.create();
        // Does not show the dialog if the activity is already finishing, since a dialog needs a
        // live activity window.
        if (!isFinishing()) {
            exitDialog.show();
        }
    }
    /**
     * Hook called from ToolbarActivity.onCreateOptionsMenu. Returning true makes the inflated
     * policy menu visible.
     */
    @Override
    public boolean createOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.privacy_policy_menu, menu);
        return true;
    }

    /**
     * Replaces the default back behaviour, so a back press never closes the screen directly.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the container even if no ad was requested, since nativeAd is assigned by the
        // binding in every onCreate.
        nativeAd.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.policy) {
            UiUtils.openUrl(MainActivity.this, "http://www.policyhost.example/privacy-policy.html");
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Assigned by MainActivity_ViewBinding during ButterKnife.bind.
     */
    NativeAdFrameLayout nativeAd;
}
