/*
 * Keeps only the activity reference and drops it on unbind. The one-argument constructor passes
 * the window's decor view as the source, and the two-argument constructor accepts that view
 * without reading it.
 */
package com.dalsalix.scan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * Base binding for BaseScanActivity2 subclasses. BaseScanActivity2 binds no views itself, so this
 * only holds the target for the subclass bindings. Each binding may be unbound only once.
 */
public class BaseScanActivity2_ViewBinding implements Unbinder {
  private BaseScanActivity2 target;

  @UiThread
  public BaseScanActivity2_ViewBinding(BaseScanActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseScanActivity2_ViewBinding(BaseScanActivity2 target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseScanActivity2 target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
