/*
 * Drop-down filter popup for a list screen that collects two single-choice tag groups, a start and
 * end date and three free-text fields into one FilterData, then hands it to a callback. The
 * constructor's filterType decides in onCreate which labels and tag titles are shown, and
 * isSupplier decides the tag background. Tag clicks and date pickers write straight into the
 * shared filterData while the popup is open. On commit, the chosen tag titles are mapped to
 * request codes and the non-blank texts are copied. Then the popup dismisses itself and calls the
 * listener registered through setListener.
 */
package com.selralin.view.xpopup

import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.bigkoo.pickerview.view.TimePickerView
import com.dalsalix.scan.util.setVisibleGone
import com.selralin.R
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.bean.FilterData
import com.selralin.getDatePickerView
import com.selralin.ime.nonstandard.view.tagview.Tag
import com.selralin.ime.nonstandard.view.tagview.TagListView
import com.lxj.xpopup.impl.PartShadowPopupView

class ListFilterView(context: Context, private val filterType: Int, private val isSupplier: Boolean) : PartShadowPopupView(context) {

  /**
   * Public so a caller can preset indexes before onCreate builds the tags. Reset replaces the
   * whole instance, so the listener receives whichever instance is current at commit.
   */
  var filterData: FilterData = FilterData()
  private var listener: ((FilterData) -> Unit)? = null

  /**
   * Built lazily on the first tap of the date field. Its callback stores the picked date and shows
   * it as yyyy-MM-dd, for example 2024-03-05.
   */
  private val startDatePicker: TimePickerView by lazy {
    context.getDatePickerView {
      filterData.startDate = it
      findViewById<TextView>(R.id.tv_start_date).text = it.getFormatDate("yyyy-MM-dd")
    }
  }
  private val endDatePicker: TimePickerView by lazy {
    context.getDatePickerView {
      filterData.endDate = it
      findViewById<TextView>(R.id.tv_end_date).text = it.getFormatDate("yyyy-MM-dd")
    }
  }

  /**
   * These are var because onCreate swaps in other titles for types 2 and 3. A stored index is a
   * position in whichever list is active, and commit reads titles from the same list.
   */
  private var filterDataListOne = listOf("寻源", "标准", "指定价", "后议价")
  private var filterDataListTwo = listOf("未报价", "已报价", "已授单", "询盘取消", "拒绝报价")
  /**
   * These hold the Tag objects that initTagList creates, and refreshData uses them to find each
   * tag's view again.
   */
  private val filterTypeOneList = mutableListOf<Tag>()
  private val filterTypeTwoList = mutableListOf<Tag>()


  override fun onCreate() {
    super.onCreate()
    // Type 1 keeps the default lists and only renames the date label; every other type gets the
    // order labels and visibility changes below.
    if (filterType == 1) {
//      询盘单过滤布局
      findViewById<TextView>(R.id.tv_date_name).text = "询盘截止日期"
      initTagList(findViewById(R.id.tlv_type_one), filterDataListOne, filterTypeOneList, filterData.filterTypeOneIndex)
      initTagList(findViewById(R.id.tlv_type_two), filterDataListTwo, filterTypeTwoList, filterData.filterTypeTwoIndex)
    } else {
      // Types other than 1, 2 and 3 keep the default titles but still get the order labels.
      if (filterType == 2 || filterType == 3) {
        filterDataListOne = listOf("非标件", "标准件", "生产原料", "工序外协", "服务件", "混合")
        filterDataListTwo = listOf("待审批", "待接单", "待发货", "待收货", "待质检", "已完成", "审批失败", "拒绝接单", "验收不通过", "已关闭")
      }
      findViewById<TextView>(R.id.tv_date_name).text = "订单生成时间"
      setVisibleGone(findViewById<LinearLayout>(R.id.ll_project), true)
      setVisibleGone(findViewById<LinearLayout>(R.id.ll_supplier), true)
      setVisibleGone(findViewById<LinearLayout>(R.id.ll_inquiry_order), true)
      findViewById<TextView>(R.id.tv_label_one).text = "零件类型"
      findViewById<TextView>(R.id.tv_label_two).text = "状态"
      initTagList(findViewById(R.id.tlv_type_one), filterDataListOne, filterTypeOneList, filterData.filterTypeOneIndex)
      initTagList(findViewById(R.id.tlv_type_two), filterDataListTwo, filterTypeTwoList, filterData.filterTypeTwoIndex)
    }
    // This gives single-choice toggling. Tags are matched by title, the tapped one flips, and
    // every other tag is deselected. For example, tapping the tag at position 2 stores 2, and
    // tapping it again stores -1.
    findViewById<TagListView>(R.id.tlv_type_one).setOnTagClickListener { view, tag ->
      findViewById<TagListView>(R.id.tlv_type_one).tags.forEach {
        if (it.title == tag.title) {
          if (view.isSelected) {
            view.isSelected = false
            filterData.filterTypeOneIndex = -1
          } else {
            view.isSelected = true
            filterData.filterTypeOneIndex = tag.id
          }
        } else {
          findViewById<TagListView>(R.id.tlv_type_one).getViewByTag(it).isSelected = false
        }
      }
    }

    findViewById<TagListView>(R.id.tlv_type_two).setOnTagClickListener { view, tag ->
      findViewById<TagListView>(R.id.tlv_type_two).tags.forEach {
        if (it.title == tag.title) {
          if (view.isSelected) {
            view.isSelected = false
            filterData.filterTypeTwoIndex = -1
          } else {
            view.isSelected = true
            filterData.filterTypeTwoIndex = tag.id
          }
        } else {
          findViewById<TagListView>(R.id.tlv_type_two).getViewByTag(it).isSelected = false
        }
      }
    }

    findViewById<TextView>(R.id.tv_start_date).setOnClickListener {
      startDatePicker.show()
    }
    findViewById<TextView>(R.id.tv_end_date).setOnClickListener {
      endDatePicker.show()
    }

    findViewById<Button>(R.id.reset).setOnClickListener {
      filterData = FilterData()
      refreshData()
    }

    findViewById<Button>(R.id.commit).setOnClickListener {
      // -1 means nothing is chosen and yields a null code. A title with no branch below leaves the
      // previous code in place.
      if (filterData.filterTypeOneIndex != -1) {
        // For example, with filterType 1 and index 0 the title is the first default entry, so the
        // code becomes "COM".
        when (filterDataListOne[filterData.filterTypeOneIndex]) {
          "寻源" -> filterData.filterTypeOneDesc = "COM"
          "标准" -> filterData.filterTypeOneDesc = "ATG"
          "混合" -> filterData.filterTypeOneDesc = "HH"
          "后议价" -> filterData.filterTypeOneDesc = "TTG"
          "指定价" -> filterData.filterTypeOneDesc = "FTG"
          "服务件" -> filterData.filterTypeOneDesc = "FWJ"
          "标准件" -> filterData.filterTypeOneDesc = "BZJ"
          "非标件" -> filterData.filterTypeOneDesc = "FBJ"
          "工序外协" -> filterData.filterTypeOneDesc = "GXWX"
          "生产原料" -> filterData.filterTypeOneDesc = "SCYL"
        }
      } else {
        filterData.filterTypeOneDesc = null
      }

      if (filterData.filterTypeTwoIndex != -1) {
        when (filterDataListTwo[filterData.filterTypeTwoIndex]) {
          "未报价" -> filterData.filterTypeTwoDesc = "NEW"
          "已报价" -> filterData.filterTypeTwoDesc = "QUOTATION"
          "已授单" -> filterData.filterTypeTwoDesc = "SEND"
          "询盘取消" -> filterData.filterTypeTwoDesc = "CANCEL"
          "拒绝接单" -> filterData.filterTypeTwoDesc = "REFUSEDORDER"
          "拒绝报价" -> filterData.filterTypeTwoDesc = "REFUSE"


          "已关闭" -> filterData.filterTypeTwoDesc = "close"
          "已完成" -> filterData.filterTypeTwoDesc = "success"
          "待审批" -> filterData.filterTypeTwoDesc = "WAITAPPROVAL"
          "待接单" -> filterData.filterTypeTwoDesc = "WAITORDER"
          "待对账" -> filterData.filterTypeTwoDesc = "waitBalance"
          "待质检" -> filterData.filterTypeTwoDesc = "examineCargoForPurchase"
          "待收货" -> filterData.filterTypeTwoDesc = "supplierDelivered"
          "待发货" -> filterData.filterTypeTwoDesc = "purchasePaid"
          "审批失败" -> filterData.filterTypeTwoDesc = "REFUSEDAPPROVAL"
          "验收不通过" -> filterData.filterTypeTwoDesc = "ACCEPTFAILED"
        }
      } else {
        filterData.filterTypeTwoDesc = null
      }

      // Text that is empty or only whitespace becomes null, so the listener only sees real input.
      if (findViewById<EditText>(R.id.et_project).text.toString().isNotBlank()) {
        filterData.filterTypeThreeDesc = findViewById<EditText>(R.id.et_project).text.toString()
      } else {
        filterData.filterTypeThreeDesc = null
      }
      if (findViewById<EditText>(R.id.et_supplier).text.toString().isNotBlank()) {
        filterData.filterTypeFourDesc = findViewById<EditText>(R.id.et_supplier).text.toString()
      } else {
        filterData.filterTypeFourDesc = null
      }
      if (findViewById<EditText>(R.id.et_inquiry_order).text.toString().isNotBlank()) {
        filterData.filterTypeFiveDesc = findViewById<EditText>(R.id.et_inquiry_order).text.toString()
      } else {
        filterData.filterTypeFiveDesc = null
      }
      // The popup is dismissed before the listener runs, so the callback gets the completed
      // filterData.
      dismiss()
      listener?.invoke(filterData)
    }

  }

  fun setListener(listener: (FilterData) -> Unit) {
    this.listener = listener
  }

  override fun getImplLayoutId(): Int {
    return R.layout.filter_drop_down
  }

  /**
   * Creates one Tag per title with id equal to its position, so a tag's id and the stored index
   * line up. New tags are appended to tagList. A preset selectedIndex must lie inside titleList.
   */
  private fun initTagList(targetView: TagListView, titleList: List<String>, tagList: MutableList<Tag>, selectedIndex: Int) {
    titleList.forEachIndexed { index, title ->
      val tag = Tag()
      tag.id = index
      tag.title = title
      // Supplier screens use the blue selector background, and other screens use the default one.
      tag.backgroundResId = if (isSupplier) R.drawable.ime_selector_bg_shiftgrid_item_blue else R.drawable.ime_selector_bg_shiftgrid_item
      tagList.add(tag)
    }
    if (selectedIndex != -1) {
      tagList[selectedIndex].isChecked = true
    }
    targetView.tags = tagList
  }

  /**
   * Re-syncs the views with filterData after reset. A null date clears the text and shows the hint
   * instead.
   */
  private fun refreshData() {
    if (filterData.startDate == null) {
      findViewById<TextView>(R.id.tv_start_date).hint = "请选择"
      findViewById<TextView>(R.id.tv_start_date).text = ""
    } else {
      findViewById<TextView>(R.id.tv_start_date).text = filterData.startDate.getFormatDate("yyyy-MM-dd")
    }
    if (filterData.endDate == null) {
      findViewById<TextView>(R.id.tv_end_date).hint = "请选择"
      findViewById<TextView>(R.id.tv_end_date).text = ""
    } else {
      findViewById<TextView>(R.id.tv_end_date).text = filterData.startDate.getFormatDate("yyyy-MM-dd")
    }

    if (filterData.filterTypeOneIndex != -1) {
      findViewById<TagListView>(R.id.tlv_type_one).getViewByTag(filterTypeOneList[filterData.filterTypeOneIndex]).isSelected = true
    } else {
      filterTypeOneList.forEach { findViewById<TagListView>(R.id.tlv_type_one).getViewByTag(it).isSelected = false }
    }

    // The three text fields are always cleared here, whatever filterData holds.
    findViewById<EditText>(R.id.et_project).setText("")
    findViewById<EditText>(R.id.et_supplier).setText("")
    findViewById<EditText>(R.id.et_inquiry_order).setText("")

    if (filterData.filterTypeTwoIndex != -1) {
      findViewById<TagListView>(R.id.tlv_type_two).getViewByTag(filterTypeTwoList[filterData.filterTypeOneIndex]).isSelected = true
    } else {
      filterTypeTwoList.forEach { findViewById<TagListView>(R.id.tlv_type_two).getViewByTag(it).isSelected = false }
    }
  }
}
