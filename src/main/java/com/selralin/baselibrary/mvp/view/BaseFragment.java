/*
 * Runs the MVP setup in lifecycle order: onCreate makes the presenter and attaches this fragment
 * to it, onCreateView inflates and binds the layout, onDestroyView unbinds it, and onDestroy
 * detaches the presenter. Subclasses supply the layout id and the presenter.
 */
package com.selralin.baselibrary.mvp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selralin.baselibrary.mvp.presenter.BasePresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base of the MVP screens: inflates getLayoutId(), binds the ButterKnife fields and
 * clicks, and creates the presenter with this fragment attached as its view. The presenter exists
 * from onCreate to onDestroy.
 */
public abstract class BaseFragment<V, P extends BasePresenter<V>> extends Fragment {

    protected P presenter;

    private Unbinder unbinder;

    public abstract int getLayoutId();

    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        // The cast is unchecked, so the subclass itself must implement V.
        presenter.attach((V) this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The activity this fragment is attached to; null once detached.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // The view can be rebuilt while the fragment lives on, so each onCreateView binds
            // again and each onDestroyView releases the old bindings; nulling the unbinder makes a
            // second call do nothing.
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }
}
