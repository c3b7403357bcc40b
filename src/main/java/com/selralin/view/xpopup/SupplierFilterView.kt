/*
 * Drop-down filter panel that loads supplier tags for the cached manufacturer and shows them as
 * selectable tags, next to company-name and area fields. onCreate sends the request, and its
 * success callback stores the list and calls initTag to build the tags. Reset clears the local
 * filter state, and refreshData then writes that state back to the widgets. The selectedTag passed
 * in decides which tag starts checked.
 */
package com.selralin.view.xpopup

import android.content.Context
import android.view.View

import com.alibaba.fastjson.TypeReference
import com.bigkoo.pickerview.view.OptionsPickerView
import com.selralin.R
import com.selralin.baselibrary.config.ImeCache
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.bean.ZoneInfo
import com.selralin.ime.nonstandard.view.tagview.Tag
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.selralin.mgateway.vo.efeibiao.tag.TGSupplierTag
import com.lxj.xpopup.impl.PartShadowPopupView
import kotlinx.android.synthetic.main.ime_supplier_filter_popupwindow.view.*

class SupplierFilterView(context: Context, private var selectedTag: TGSupplierTag?) : PartShadowPopupView(context) {

  // Index into tagview0.tags of the tag to select on refresh; -1 means none is selected.
  private var curTagIndex = -1
  private var companyName = ""
  private var area = ""
  private var tagList: MutableList<Tag> = mutableListOf()
  private var tgSupplierTags: List<TGSupplierTag> = listOf()

  override fun onCreate() {
    super.onCreate()

    requestTag()

    reset.setOnClickListener {
      curTagIndex = -1
      companyName = ""
      area = ""
      refreshData()
    }

    tagview0.setOnTagClickListener { view, tag ->
      for (i in 0 until tagview0.tags.size) {
        if (tag.title == tagview0.tags[i].title) {
          view.isSelected = !view.isSelected
        } else {
          tagview0.getViewByTag(tagview0.tags[i]).isSelected = false
        }
      }
    }

    commit.setOnClickListener {
      dismiss()
    }

    address.setOnClickListener {
    }
  }

  private fun initTag() {
    if (tgSupplierTags.isNotEmpty()) {
      tagview0.visibility = View.VISIBLE
      tgSupplierTags.forEachIndexed { index, tg ->
        val tag = Tag()
        tag.id = index
        tag.tagId = tg.tagId
        tag.title = tg.tagName
        tag.backgroundResId = R.drawable.ime_selector_bg_shiftgrid_item
        // A tag starts checked only when its name equals selectedTag's tag name. If selectedTag is
        // null, no tag is checked.
        tag.isChecked = tag.title == selectedTag?.tagName

        tagList.add(tag)
      }
      // tagview0.tags comes from tagList, which keeps the indexes that refreshData walks over
      // tagList in line with tagview0.tags.
      tagview0.tags = tagList
    } else {
      tagview0.visibility = View.GONE
    }
  }


  private fun refreshData() {

    address.text = area
    company_name.setText(companyName)
    tagList.forEachIndexed { index, _tag ->
      tagview0.getViewByTag(tagview0.tags[index]).isSelected = false
    }
    // curTagIndex must be -1 or a valid index into tagview0.tags for this lookup.
    if (curTagIndex != -1) {
      tagview0.getViewByTag(tagview0.tags[curTagIndex]).isSelected = true
    }
  }


  private fun requestTag() {
    val bean = EfeibiaoPostEntityBean<TGSupplierTag>()
    val tag = TGSupplierTag()
    tag.manufacturerId = ImeCache.getResult().manufacturerId
    bean.entity = tag

    BaseRequest.builder(context)
      .postData(bean)
      .postUrl("rs/efeibiao/tgSupplierTag/querytg")
      .resultType(object : TypeReference<ReturnListBean<TGSupplierTag>>() {})
      .onSuccess { _, result ->
        val returnListBean = result
        // A null or empty list skips initTag, so the tag view keeps the visibility given by the
        // layout.
        if (returnListBean.list.isNullOrEmpty().not()) {
          tgSupplierTags = returnListBean.list
          initTag()
        }
      }.send()
  }


  override fun getImplLayoutId(): Int {
    return R.layout.ime_supplier_filter_popupwindow
  }

  private lateinit var pickerView: OptionsPickerView<ZoneInfo>
  private lateinit var zoneList: List<ZoneInfo>
  private var options1Items = mutableListOf<ZoneInfo>()
  private var options2Items = mutableListOf<List<ZoneInfo>>()
  private var cityMap = HashMap<Int, List<ZoneInfo>>()

}
