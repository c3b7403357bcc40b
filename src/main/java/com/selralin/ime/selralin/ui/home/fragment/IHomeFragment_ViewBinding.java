/*
 * Binds IHomeFragment's view fields and click handling to a root view, and undoes it. The
 * constructor looks up each required id in source, casts it to the field's type and assigns it to
 * the target. For the ten clickable ids it also installs a debouncing listener that forwards to
 * target.onClick. Each clickable view is kept in its own field so unbind can detach its listener
 * after the target's fields are nulled. unbind may run once only.
 */
package com.selralin.ime.selralin.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selralin.R;
import com.selralin.ime.selralin.ui.home.view.BlurLinearlayout;
import com.selralin.ime.nonstandard.view.InnerListView;
import com.youth.banner.Banner;

/**
 * Implements Unbinder, so the owner keeps this object and calls unbind to release the fragment's
 * views.
 */
public class IHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it, and a null here marks the bindings as already cleared.
   */
  private IHomeFragment target;

  /**
   * These references let unbind remove listeners without reading the target fields it has just
   * nulled.
   */
  private View clickableCloud2;
  private View clickableSwitchRole;
  private View clickableFeibiao0;
  private View clickableFeibiao1;
  private View clickableCloud1;
  private View clickableFactory;
  private View clickableZhike;
  private View clickableNews;
  private View clickableQa;
  private View clickableAuto;

  public IHomeFragment_ViewBinding(final IHomeFragment target, View source) {
    this.target = target;

    // Reused temporary for each clickable view, so it can be both cast into the field and kept as
    // its clickable reference.
    View view;
    // The quoted description is used in the error when the id is missing or the view has the wrong
    // type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.accountName = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'accountName'", TextView.class);
    target.addCompany = Utils.findRequiredViewAsType(source, R.id.addCompany, "field 'addCompany'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.verticalParent = Utils.findRequiredViewAsType(source, R.id.verticalParent, "field 'verticalParent'", LinearLayout.class);
    target.notificationParent = Utils.findRequiredViewAsType(source, R.id.notificationParent, "field 'notificationParent'", LinearLayout.class);
    target.newsListview = Utils.findRequiredViewAsType(source, R.id.newsListview, "field 'newsListview'", InnerListView.class);
    target.newsLayout = Utils.findRequiredView(source, R.id.newsLayout, "field 'newsLayout'");
    target.noDefLayout = Utils.findRequiredView(source, R.id.noDefLayout, "field 'noDefLayout'");
    target.memberEntranceLayout = Utils.findRequiredViewAsType(source, R.id.memberEntranceLayout, "field 'memberEntranceLayout'", BlurLinearlayout.class);
    // For clickable ids the description names both the field and onClick, so a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.btn_cloud2, "field 'btnCloud2' and method 'onClick'");
    target.btnCloud2 = view;
    clickableCloud2 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before an earlier debounced
    // click has been released on the main thread, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_role, "field 'switchRole' and method 'onClick'");
    // castView narrows the found view to the field's declared type, here TextView.
    target.switchRole = Utils.castView(view, R.id.switch_role, "field 'switchRole'", TextView.class);
    clickableSwitchRole = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound without a listener because btn_feibiao is not among the onClick ids.
    target.feibiaoText = Utils.findRequiredViewAsType(source, R.id.btn_feibiao, "field 'feibiaoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feibiaoLayout0, "field 'btnFeibiao0' and method 'onClick'");
    target.btnFeibiao0 = Utils.castView(view, R.id.feibiaoLayout0, "field 'btnFeibiao0'", BlurLinearlayout.class);
    clickableFeibiao0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.feibiaoLayout1, "field 'btnFeibiao1' and method 'onClick'");
    target.btnFeibiao1 = view;
    clickableFeibiao1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCloud1, "field 'btnCloud1' and method 'onClick'");
    target.btnCloud1 = Utils.castView(view, R.id.btnCloud1, "field 'btnCloud1'", BlurLinearlayout.class);
    clickableCloud1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_factory, "field 'btnFactory' and method 'onClick'");
    target.btnFactory = Utils.castView(view, R.id.btn_factory, "field 'btnFactory'", BlurLinearlayout.class);
    clickableFactory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zhike, "field 'btnZhike' and method 'onClick'");
    target.btnZhike = Utils.castView(view, R.id.btn_zhike, "field 'btnZhike'", BlurLinearlayout.class);
    clickableZhike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_news, "field 'btnNews' and method 'onClick'");
    target.btnNews = view;
    clickableNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qa, "field 'btnQa' and method 'onClick'");
    target.btnQa = view;
    clickableQa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_auto, "field 'btnAuto' and method 'onClick'");
    target.btnAuto = view;
    clickableAuto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound last and not clickable.
    target.tv_factory_entry_name = Utils.findRequiredViewAsType(source, R.id.tv_factory_entry_name, "field 'tv_factory_entry_name'", TextView.class);
  }

  @Override
  public void unbind() {
    IHomeFragment target = this.target;
    // A second call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind call hit the guard above.
    this.target = null;

    target.imageView = null;
    target.accountName = null;
    target.addCompany = null;
    target.banner = null;
    target.verticalParent = null;
    target.notificationParent = null;
    target.newsListview = null;
    target.newsLayout = null;
    target.noDefLayout = null;
    target.memberEntranceLayout = null;
    target.btnCloud2 = null;
    target.switchRole = null;
    target.feibiaoText = null;
    target.btnFeibiao0 = null;
    target.btnFeibiao1 = null;
    target.btnCloud1 = null;
    target.btnFactory = null;
    target.btnZhike = null;
    target.btnNews = null;
    target.btnQa = null;
    target.btnAuto = null;
    target.tv_factory_entry_name = null;

    // Listeners are detached so the views no longer hold callbacks that reach the fragment; each
    // reference is then released.
    clickableCloud2.setOnClickListener(null);
    clickableCloud2 = null;
    clickableSwitchRole.setOnClickListener(null);
    clickableSwitchRole = null;
    clickableFeibiao0.setOnClickListener(null);
    clickableFeibiao0 = null;
    clickableFeibiao1.setOnClickListener(null);
    clickableFeibiao1 = null;
    clickableCloud1.setOnClickListener(null);
    clickableCloud1 = null;
    clickableFactory.setOnClickListener(null);
    clickableFactory = null;
    clickableZhike.setOnClickListener(null);
    clickableZhike = null;
    clickableNews.setOnClickListener(null);
    clickableNews = null;
    clickableQa.setOnClickListener(null);
    clickableQa = null;
    clickableAuto.setOnClickListener(null);
    clickableAuto = null;
  }
}
