/*
 * Maps the thirteen item layouts of this package to their binding classes for the data-binding
 * library. A layout resource id is first reduced, through INTERNAL_LAYOUT_ID_LOOKUP, to a local
 * number from 1 to 13. getDataBinder switches on that number, checks the root view's tag against
 * the expected tag string and builds the matching binding. getLayoutId runs the other way, from a
 * tag string back to the resource id, and convertBrIdToString turns the BR ids 0 to 2 into their
 * names. collectDependencies returns the mappers of two other modules.
 */
package com.dalsalix.scan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.scan.databinding.ItemCreateOperationOutBindingImpl;
import com.dalsalix.scan.databinding.ItemMaterialBindingImpl;
import com.dalsalix.scan.databinding.ItemMaterialQualityBindingImpl;
import com.dalsalix.scan.databinding.ItemOperationOutBindingImpl;
import com.dalsalix.scan.databinding.ItemProductionControlBindingImpl;
import com.dalsalix.scan.databinding.ItemProductionOrderBindingImpl;
import com.dalsalix.scan.databinding.ItemProductionOrderConfirmBindingImpl;
import com.dalsalix.scan.databinding.ItemReportBindingImpl;
import com.dalsalix.scan.databinding.ItemReportSummaryBindingImpl;
import com.dalsalix.scan.databinding.ItemReqOutboundBindingImpl;
import com.dalsalix.scan.databinding.ItemReqOutboundDetailBindingImpl;
import com.dalsalix.scan.databinding.ItemSandBoxBindingImpl;
import com.dalsalix.scan.databinding.ItemSourcingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * mean an unknown layout. Each number has to stay unique and match one case in getDataBinder.
   */
  private static final int LAYOUT_ITEMCREATEOPERATIONOUT = 1;

  private static final int LAYOUT_ITEMMATERIAL = 2;

  private static final int LAYOUT_ITEMMATERIALQUALITY = 3;

  private static final int LAYOUT_ITEMOPERATIONOUT = 4;

  private static final int LAYOUT_ITEMPRODUCTIONCONTROL = 5;

  private static final int LAYOUT_ITEMPRODUCTIONORDER = 6;

  private static final int LAYOUT_ITEMPRODUCTIONORDERCONFIRM = 7;

  private static final int LAYOUT_ITEMREPORT = 8;

  private static final int LAYOUT_ITEMREPORTSUMMARY = 9;

  private static final int LAYOUT_ITEMREQOUTBOUND = 10;

  private static final int LAYOUT_ITEMREQOUTBOUNDDETAIL = 11;

  private static final int LAYOUT_ITEMSANDBOX = 12;

  private static final int LAYOUT_ITEMSOURCING = 13;

  /**
   * Sized for the thirteen entries; keys are R.layout ids and values are the local numbers above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_operation_out, LAYOUT_ITEMCREATEOPERATIONOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_material, LAYOUT_ITEMMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_material_quality, LAYOUT_ITEMMATERIALQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_operation_out, LAYOUT_ITEMOPERATIONOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_production_control, LAYOUT_ITEMPRODUCTIONCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_production_order, LAYOUT_ITEMPRODUCTIONORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_production_order_confirm, LAYOUT_ITEMPRODUCTIONORDERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report, LAYOUT_ITEMREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_summary, LAYOUT_ITEMREPORTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_req_outbound, LAYOUT_ITEMREQOUTBOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_req_outbound_detail, LAYOUT_ITEMREQOUTBOUNDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sand_box, LAYOUT_ITEMSANDBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sourcing, LAYOUT_ITEMSOURCING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout not in the table, such as one from another module, gives 0 and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout's root view must carry its layout tag; a missing tag throws a
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: for R.layout.item_material the lookup gives 2 and the switch reaches
      // LAYOUT_ITEMMATERIAL. Only a tag equal to "layout/item_material_0" yields an
      // ItemMaterialBindingImpl; any other tag throws an IllegalArgumentException naming the
      // layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMCREATEOPERATIONOUT: {
          if ("layout/item_create_operation_out_0".equals(tag)) {
            return new ItemCreateOperationOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_create_operation_out is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATERIAL: {
          if ("layout/item_material_0".equals(tag)) {
            return new ItemMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_material is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATERIALQUALITY: {
          if ("layout/item_material_quality_0".equals(tag)) {
            return new ItemMaterialQualityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_material_quality is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPERATIONOUT: {
          if ("layout/item_operation_out_0".equals(tag)) {
            return new ItemOperationOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_operation_out is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTIONCONTROL: {
          if ("layout/item_production_control_0".equals(tag)) {
            return new ItemProductionControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_production_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTIONORDER: {
          if ("layout/item_production_order_0".equals(tag)) {
            return new ItemProductionOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_production_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTIONORDERCONFIRM: {
          if ("layout/item_production_order_confirm_0".equals(tag)) {
            return new ItemProductionOrderConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_production_order_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORT: {
          if ("layout/item_report_0".equals(tag)) {
            return new ItemReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTSUMMARY: {
          if ("layout/item_report_summary_0".equals(tag)) {
            return new ItemReportSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREQOUTBOUND: {
          if ("layout/item_req_outbound_0".equals(tag)) {
            return new ItemReqOutboundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_req_outbound is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREQOUTBOUNDDETAIL: {
          if ("layout/item_req_outbound_detail_0".equals(tag)) {
            return new ItemReqOutboundDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_req_outbound_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSANDBOX: {
          if ("layout/item_sand_box_0".equals(tag)) {
            return new ItemSandBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sand_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOURCING: {
          if ("layout/item_sourcing_0".equals(tag)) {
            return new ItemSourcingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sourcing is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from INTERNAL_LAYOUT_ID_LOOKUP, since every case either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views has at least one element
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view also ends in null;
      // only the null-tag check can throw here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null or unknown tag, the same value that means "no layout" in the lookup
    // above. For example, "layout/item_report_0" gives R.layout.item_report.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id other than 0, 1 or 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Adds the androidx base-adapters mapper, then the com.selralin.baselibrary mapper. A new list
    // and new mapper instances are created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selralin.baselibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Its keys must stay in step with the BR constants: 0 is _all, 1 is bean and 2 is item. As a
   * nested class, the table is built only when convertBrIdToString first uses it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "item");
    }
  }

  /**
   * This is the inverse of the tag checks in getDataBinder, and each tag string here is the one
   * that case expects. Adding a layout means updating this map, INTERNAL_LAYOUT_ID_LOOKUP and the
   * switch together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/item_create_operation_out_0", R.layout.item_create_operation_out);
      sKeys.put("layout/item_material_0", R.layout.item_material);
      sKeys.put("layout/item_material_quality_0", R.layout.item_material_quality);
      sKeys.put("layout/item_operation_out_0", R.layout.item_operation_out);
      sKeys.put("layout/item_production_control_0", R.layout.item_production_control);
      sKeys.put("layout/item_production_order_0", R.layout.item_production_order);
      sKeys.put("layout/item_production_order_confirm_0", R.layout.item_production_order_confirm);
      sKeys.put("layout/item_report_0", R.layout.item_report);
      sKeys.put("layout/item_report_summary_0", R.layout.item_report_summary);
      sKeys.put("layout/item_req_outbound_0", R.layout.item_req_outbound);
      sKeys.put("layout/item_req_outbound_detail_0", R.layout.item_req_outbound_detail);
      sKeys.put("layout/item_sand_box_0", R.layout.item_sand_box);
      sKeys.put("layout/item_sourcing_0", R.layout.item_sourcing);
    }
  }
}
