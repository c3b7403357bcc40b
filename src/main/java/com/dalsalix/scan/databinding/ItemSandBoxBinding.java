/*
 * Abstract row binding for a sand box entry: it keeps the SandBoxSequenceVo in mItem, returns it
 * from getItem, and leaves setItem and the rebind to the subclass.
 */
package com.dalsalix.scan.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.scan.common.vo.SandBoxSequenceVo;

/**
 * Generated binding for R.layout.item_sand_box. The only bindable variable is item; setItem is
 * implemented in ItemSandBoxBindingImpl.
 */
public abstract class ItemSandBoxBinding extends ViewDataBinding {
  @Bindable
  protected SandBoxSequenceVo mItem;

  protected ItemSandBoxBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value in mItem and request a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable SandBoxSequenceVo item);

  @Nullable
  public SandBoxSequenceVo getItem() {
    return mItem;
  }
}
