/*
 * Reads the permissions and messages from the intent into fields that the later helpers use.
 * onCreate answers at once when nothing is missing. On a fresh start it either shows the rationale
 * dialog or goes straight to the system request. onRequestPermissionsResult then ends the activity
 * with RESULT_OK or RESULT_CANCELED, possibly after one last message dialog. Every outcome passes
 * through answer, which sets the result and finishes.
 */
package com.galvolix.mediapicker.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Screen without content that asks for runtime permissions and answers RESULT_OK when all of them
 * are granted. Messages: [0] the rationale shown before asking again, [1] the text shown when the
 * user has refused for good.
 */
public class PermissionsRequestActivity extends AppCompatActivity {

    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final String ARG_PERMISSIONS = "ARG_PERMISSIONS";
    private static final String ARG_MESSAGES = "ARG_MESSAGES";
    /**
     * The only request code this activity sends and accepts back.
     */
    private static final int REQUEST_PERMISSIONS = 1;

    private String[] permissions;
    private String[] messages;

    public static boolean hasStoragePermissions(Context context) {
        return hasPermissions(context, STORAGE_PERMISSIONS);
    }

    private static boolean hasPermissions(Context context, String[] permissions) {
        // A null context counts as not granted.
        if (context == null) return false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    public static Intent createIntent(Context context, String[] permissions, String[] messages) {
        return new Intent(context, PermissionsRequestActivity.class)
                .putExtra(ARG_PERMISSIONS, permissions)
                .putExtra(ARG_MESSAGES, messages);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayExtra(ARG_PERMISSIONS);
        messages = getIntent().getStringArrayExtra(ARG_MESSAGES);
        // A missing permission list counts as nothing to ask for, so the caller gets RESULT_OK.
        if (permissions == null || hasPermissions(this, permissions)) {
            answer(RESULT_OK);
        } else if (savedInstanceState == null) {
            if (shouldShowRationale() && message(0) != null) {
                showMessage(message(0), true);
            } else {
                ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
            }
        }
    }

    private boolean shouldShowRationale() {
        for (String permission : permissions) {
            // One permission that warrants a rationale is enough to show the message.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) return true;
        }
        return false;
    }

    private String message(int index) {
        // Out-of-range indexes give null. For example, a one-element array makes message(1) null,
        // so a permanent refusal just cancels.
        return messages != null && messages.length > index ? messages[index] : null;
    }

    // Shows a message; OK asks for the permissions when askAfter is set, any other way out refuses.
    private void showMessage(String message, final boolean askAfter) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (askAfter)
                            ActivityCompat.requestPermissions(PermissionsRequestActivity.this, permissions, REQUEST_PERMISSIONS);
                        else
                            answer(RESULT_CANCELED);
                    }
                });
        // Only the rationale dialog gets a Cancel button; the final message has just OK, which
        // refuses.
        if (askAfter) {
            builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    answer(RESULT_CANCELED);
                }
            });
        }
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored, and the activity stays open.
        if (requestCode != REQUEST_PERMISSIONS) return;
        // Rechecks the permissions stored from the intent rather than the callback's arrays, so an
        // interrupted request with empty results also ends up here or in a refusal.
        if (hasPermissions(this, this.permissions)) {
            answer(RESULT_OK);
        } else if (!shouldShowRationale() && message(1) != null) {
            // Refused for good: the system will not ask again, so the user is told where to allow it.
            showMessage(message(1), false);
        } else {
            answer(RESULT_CANCELED);
        }
    }

    private void answer(int result) {
        // The result must be set before finish so the caller receives it.
        setResult(result);
        finish();
    }
}
