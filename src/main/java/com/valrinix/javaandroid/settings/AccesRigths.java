/*
 * Activity base that checks, requests and explains the WRITE_EXTERNAL_STORAGE permission. A caller
 * tests hasPermissions and, if it is false, calls requestPermissionWithRationale, which either
 * asks at once or first shows a Snackbar whose GRANT action asks. The system's answer arrives in
 * onRequestPermissionsResult. On denial it shows a toast while a rationale may still be shown, and
 * otherwise a Snackbar whose SETTINGS action opens the app details screen. That screen is started
 * with the same request code, and onActivityResult absorbs its return.
 */
package com.valrinix.javaandroid.settings;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.valrinix.javaandroid.R;

public class AccesRigths extends AppCompatActivity {
    // код запроса, чтоб в результате знать чей запрос нам возвращается
    private static final int PERMISSION_REQUEST_CODE = 123;


    private static final String MANIFEST = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * Returns true only when every permission in the list is granted to the caller or to this app;
     * with the single entry here, that means storage is granted.
     */
    public boolean hasPermissions()
    {
        boolean result = true; // ставим true

        String[] permissions = new String[]{MANIFEST};

        for (String perms : permissions)
        {
            int state = checkCallingOrSelfPermission(perms);
            // если разрешение не выдано, то false
            if (state != PackageManager.PERMISSION_GRANTED) result = false;
        }

        return result;
    }

    public void requestPerms() {
        String[] permissions = new String[]{MANIFEST};

        // Runtime requests exist only from Android 6.0 on; below that the call is skipped, because
        // such permissions are granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Starts true and is ANDed with each grant result, so one denial gives false: for example
        // [GRANTED, DENIED] yields false. An empty result array, as when the request is
        // interrupted, leaves it true. Any other request code counts as denied and also reaches
        // the messages below.
        boolean allowed = true;
        switch (requestCode)
        {
            case PERMISSION_REQUEST_CODE:
                for (int res : grantResults)
                {
                    allowed = allowed && (res == PackageManager.PERMISSION_GRANTED);
                }
                break;
            default:
                allowed = false;
                break;
        }

        if (!allowed)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                // False after a denial usually means the user chose not to be asked again, so only
                // the settings screen can grant the permission; that case gets the Snackbar with a
                // settings action instead of the toast.
                if (shouldShowRequestPermissionRationale(MANIFEST))
                    Toast.makeText(this, "Storage Permissions denied.", Toast.LENGTH_SHORT).show();
                else {
                    // Send user message to grant access and Open Phone app settings
                    showNoStoragePermissionSnackbar();
                }
            }
        }

    }

    /**
     * Shows an action Snackbar message, which sends user to the application settings page.
     */
    public void showNoStoragePermissionSnackbar() {
        // The Snackbar attaches to the view with id action_settings, which must be present in the
        // current layout.
        Snackbar.make(findViewById(R.id.action_settings), "Storage permission isn't granted", Snackbar.LENGTH_LONG)
                .setAction("SETTINGS", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        openApplicationSettings();

                        Toast.makeText(getApplicationContext(),
                                "Open Permissions and grant the Storage permission",
                                Toast.LENGTH_SHORT).show();
                    }
                })
                .show();
    }
    public void openApplicationSettings() {
        Intent appSettingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + getPackageName()));
        // Launched with PERMISSION_REQUEST_CODE so that onActivityResult recognises the return
        // from the settings screen.
        startActivityForResult(appSettingsIntent, PERMISSION_REQUEST_CODE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A return carrying PERMISSION_REQUEST_CODE ends here without checking the permission
        // again; other codes are passed to the superclass.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE: {
                break;
            }
            default: {
                super.onActivityResult(requestCode, resultCode, data);
                break;
            }
        }
    }

    public void requestPermissionWithRationale() {
        // When Android advises an explanation first, the request waits until the user taps GRANT;
        // otherwise it is made straight away.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, MANIFEST)) {
            Snackbar.make(findViewById(R.id.action_settings), "Storage permission is needed to show files count",
                    Snackbar.LENGTH_LONG)
                    .setAction("GRANT", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestPerms(); // request the permission
                        }
                    })
                    .show();
        }
        else {
            requestPerms();
        }
    }
}
