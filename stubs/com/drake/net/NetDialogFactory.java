// Stand-in for Drake Net (com.drake.net), written for this project: only the members the app
// calls. Makes a loading dialog for an activity.
package com.drake.net;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

public interface NetDialogFactory {

    Dialog onCreate(FragmentActivity activity);
}
