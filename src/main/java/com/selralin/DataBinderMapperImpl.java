/*
 * Resolves a layout in two steps. INTERNAL_LAYOUT_ID_LOOKUP maps the resource id to a local
 * constant, then the view's root tag must match the expected "layout/<name>_0" string before the
 * binding class is built. getLayoutId runs the same tag strings the other way through
 * InnerLayoutIdLookup, and convertBrIdToString names binding variables by id. Layouts and tags
 * this mapper does not know produce null or 0 rather than an error.
 */
package com.selralin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selralin.databinding.ItemBaseInfoBindingImpl;
import com.selralin.databinding.ItemPackingBindingImpl;
import com.selralin.databinding.ItemReceiptMaterialBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids and layout tags to binding classes for the app's item layouts; the
 * factory module's layouts are reached through collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ITEMBASEINFO = 1;

  private static final int LAYOUT_ITEMPACKING = 2;

  private static final int LAYOUT_ITEMRECEIPTMATERIAL = 3;

  /**
   * Keys are layout resource ids; values are the local constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_base_info, LAYOUT_ITEMBASEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_packing, LAYOUT_ITEMPACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_receipt_material, LAYOUT_ITEMRECEIPTMATERIAL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray returns 0 for a missing key, and the constants start at 1, so > 0 means the
    // layout belongs to this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout inflated without its root tag cannot be matched, so this fails with an
        // exception instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMBASEINFO: {
          // The tag must match exactly; any other tag on this layout throws
          // IllegalArgumentException below.
          if ("layout/item_base_info_0".equals(tag)) {
            return new ItemBaseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_base_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPACKING: {
          if ("layout/item_packing_0".equals(tag)) {
            return new ItemPackingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_packing is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECEIPTMATERIAL: {
          if ("layout/item_receipt_material_0".equals(tag)) {
            return new ItemReceiptMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_receipt_material is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A missing or empty views array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray returns null for an id with no entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the other mappers this one depends on: the base adapters mapper and the
    // com.dalsalix.scan mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalsalix.scan.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "item");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // Same tag strings that getDataBinder checks, so both lookups must stay in step.
      sKeys.put("layout/item_base_info_0", R.layout.item_base_info);
      sKeys.put("layout/item_packing_0", R.layout.item_packing);
      sKeys.put("layout/item_receipt_material_0", R.layout.item_receipt_material);
    }
  }
}
