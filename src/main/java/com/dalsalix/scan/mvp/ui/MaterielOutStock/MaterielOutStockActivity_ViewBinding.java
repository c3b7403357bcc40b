/*
 * Binds the activity's views by id, routes clicks on the commit button to onCommitClicked, and
 * clears all of them on unbind. The one-argument constructor looks the views up under the window's
 * decor view, so the content layout must already be set. Each required lookup throws if its id is
 * missing or has the wrong type.
 */
package com.dalsalix.scan.mvp.ui.MaterielOutStock;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalix.scan.BaseScanActivity2_ViewBinding;
import com.dalsalix.scan.R;

public class MaterielOutStockActivity_ViewBinding extends BaseScanActivity2_ViewBinding {
  private MaterielOutStockActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View commitView;

  @UiThread
  public MaterielOutStockActivity_ViewBinding(MaterielOutStockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterielOutStockActivity_ViewBinding(final MaterielOutStockActivity target, View source) {
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.inputText = Utils.findRequiredViewAsType(source, R.id.inputCode, "field 'inputText'", EditText.class);
    target.hintLayout = Utils.findRequiredView(source, R.id.hintLayout, "field 'hintLayout'");
    target.dataLayout = Utils.findRequiredView(source, R.id.dataLayout, "field 'dataLayout'");
    target.hintText = Utils.findRequiredViewAsType(source, R.id.hintText, "field 'hintText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onCommitClicked'");
    target.commit = view;
    commitView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, which
    // limits double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MaterielOutStockActivity target = this.target;
    // A second unbind throws, because the target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.inputText = null;
    target.hintLayout = null;
    target.dataLayout = null;
    target.hintText = null;
    target.recyclerView = null;
    target.commit = null;

    commitView.setOnClickListener(null);
    commitView = null;

    // The base binding clears its own views last, after this class's fields.
    super.unbind();
  }
}
