/*
 * Gives fragments a shared inflate step and an accessor for their host activity.
 */
package com.selralin.ime.selralin.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Fragment base of the older screens. A subclass names its layout by setting res in
 * setLayoutResource; onCreateView inflates it into rootView. Subclasses that build their own view
 * override onCreateView instead.
 */
public class TFragment extends Fragment {

    /**
     * Layout id to inflate. It stays 0 until setLayoutResource sets it, so subclasses relying on
     * the default onCreateView must set it there.
     */
    protected int res;

    protected View rootView;

    protected void setLayoutResource() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setLayoutResource();
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(res, container, false);
        return rootView;
    }

    /**
     * The activity this fragment is attached to; null once detached.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
