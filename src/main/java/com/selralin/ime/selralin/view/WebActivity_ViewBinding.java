/*
 * Connects WebActivity to its layout. The constructor looks up the title bar, the WebView, the
 * title text, the progress bar, the bottom bar, the divider and four clickable views, and stores
 * them in the activity's fields. The back, agree, disagree and share views get debouncing
 * listeners that call onBackClicked, onAgreeClicked, onDisagreeClicked and onShareClicked. Those
 * four views are also kept here so unbind can detach their listeners after it nulls every bound
 * field.
 */
package com.selralin.ime.selralin.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selralin.R;
import com.tencent.smtt.sdk.WebView;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * The four view fields exist only so that unbind can remove the click listeners.
   */
  private View view7f09039e;

  private View view7f0906ef;

  private View view7f0906ee;

  private View view7f090131;

  /**
   * With no explicit root, lookups start from the window's decor view, so the activity's content
   * must already be in place.
   */
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.titlelayout = Utils.findRequiredViewAsType(source, R.id.titlelayout, "field 'titlelayout'", RelativeLayout.class);
    // The WebView type here is the one imported from com.tencent.smtt.sdk, so the layout must
    // declare that class under this id or the typed lookup fails.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    // Each clickable view is stored in its activity field and also wired to its own handler
    // method, which takes no view argument.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'back' and method 'onBackClicked'");
    target.back = Utils.castView(view, R.id.image_back, "field 'back'", ImageView.class);
    view7f09039e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.bottomlayout = Utils.findRequiredViewAsType(source, R.id.bottomlayout, "field 'bottomlayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reviewed_positive, "field 'agree' and method 'onAgreeClicked'");
    target.agree = Utils.castView(view, R.id.reviewed_positive, "field 'agree'", TextView.class);
    view7f0906ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.reviewed_negative, "field 'disAgree' and method 'onDisagreeClicked'");
    target.disAgree = Utils.castView(view, R.id.reviewed_negative, "field 'disAgree'", TextView.class);
    view7f0906ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisagreeClicked();
      }
    });
    // The divider is bound as a plain View with no cast, so any view type under this id is
    // accepted.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    // The share action is bound to the id btn_r and stored as an ImageView.
    view = Utils.findRequiredView(source, R.id.btn_r, "field 'share' and method 'onShareClicked'");
    target.share = Utils.castView(view, R.id.btn_r, "field 'share'", ImageView.class);
    view7f090131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of dereferencing views that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlelayout = null;
    target.webView = null;
    target.back = null;
    target.titleText = null;
    target.progressBar = null;
    target.bottomlayout = null;
    target.agree = null;
    target.disAgree = null;
    target.divider = null;
    target.share = null;

    // Removing the listeners drops the inner classes' references to the activity, as well as
    // nulling the stored views.
    view7f09039e.setOnClickListener(null);
    view7f09039e = null;
    view7f0906ef.setOnClickListener(null);
    view7f0906ef = null;
    view7f0906ee.setOnClickListener(null);
    view7f0906ee = null;
    view7f090131.setOnClickListener(null);
    view7f090131 = null;
  }
}
