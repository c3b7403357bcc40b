// Stand-in for XXPermissions (com.hjq.permissions), written for this project. A headless fragment
// that asks Android for the permissions and receives the answer: ordinary (runtime) permissions
// through requestPermissions, the special ones (all-files access, installing packages) through
// their system settings page.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {

    private static final int REQUEST_RUNTIME = 0x5A01;
    private static final int REQUEST_SPECIAL = 0x5A02;

    private List<String> permissions;
    private OnPermissionCallback callback;
    /** Special permissions still to be shown in their settings page. */
    private final List<String> pendingSpecial = new ArrayList<>();
    private boolean started;

    static void request(Activity activity, List<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            // Recreated by the system after the request's owner was gone: nobody waits for it.
            detach();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (started || callback == null) {
            return;
        }
        started = true;
        for (String permission : permissions) {
            if (isSpecial(permission) && !isGranted(getActivity(), permission)) {
                pendingSpecial.add(permission);
            }
        }
        nextStep();
    }

    /** Shows the next special settings page, then asks for the runtime permissions. */
    private void nextStep() {
        Activity activity = getActivity();
        while (!pendingSpecial.isEmpty()) {
            String permission = pendingSpecial.remove(0);
            Intent intent = specialSettingsIntent(activity, permission);
            if (intent != null) {
                startActivityForResult(intent, REQUEST_SPECIAL);
                return;
            }
        }
        List<String> runtime = new ArrayList<>();
        for (String permission : permissions) {
            if (isSpecial(permission) || isGranted(activity, permission)) {
                continue;
            }
            for (String name : runtimeNames(permission)) {
                if (ContextCompat.checkSelfPermission(activity, name) != PackageManager.PERMISSION_GRANTED
                        && !runtime.contains(name)) {
                    runtime.add(name);
                }
            }
        }
        if (runtime.isEmpty()) {
            finishRequest();
        } else {
            requestPermissions(runtime.toArray(new String[0]), REQUEST_RUNTIME);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SPECIAL && callback != null) {
            nextStep();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, names, grantResults);
        if (requestCode == REQUEST_RUNTIME && callback != null) {
            finishRequest();
        }
    }

    /** Reads the state of every requested permission and tells the callback. */
    private void finishRequest() {
        Activity activity = getActivity();
        OnPermissionCallback answer = callback;
        callback = null;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            if (isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                if (!isSpecial(permission)) {
                    for (String name : runtimeNames(permission)) {
                        // Right after a denial, no rationale means "don't ask again" was chosen.
                        if (ContextCompat.checkSelfPermission(activity, name) != PackageManager.PERMISSION_GRANTED
                                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, name)) {
                            never = true;
                        }
                    }
                }
            }
        }
        // The callback is called directly here; XXPermissions instead hands the outcome to its
        // permission interceptor, which then calls onGranted and onDenied.
        detach();
        if (denied.isEmpty()) {
            answer.onGranted(granted, true);
            return;
        }
        if (!granted.isEmpty()) {
            answer.onGranted(granted, false);
        }
        answer.onDenied(denied, never);
    }

    private void detach() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    static boolean isGranted(Context context, String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        if (Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                    || context.getPackageManager().canRequestPackageInstalls();
        }
        for (String name : runtimeNames(permission)) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Permissions granted in a settings page of their own rather than by the request dialog. */
    static boolean isSpecial(String permission) {
        return (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                || (Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O);
    }

    /** The settings page of a special permission, or null for an ordinary one. */
    static Intent specialSettingsIntent(Context context, String permission) {
        if (!isSpecial(permission)) {
            return null;
        }
        Uri uri = Uri.parse("package:" + context.getPackageName());
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
        }
        return new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri);
    }

    /** The runtime permissions that stand for a permission: all-files access before Android 11 is external storage. */
    private static List<String> runtimeNames(String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return XXPermissions.listOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return XXPermissions.listOf(permission);
    }
}
