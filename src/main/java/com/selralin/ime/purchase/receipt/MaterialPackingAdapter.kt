/*
 * Shows one editable receipt-material row per EditDeliverOrderItem and writes the user's edits
 * straight back into that item. A full bind goes through convert into bindData, which stores the
 * item on the holder, fills the fields and ends with changeUI. A bind that carries payloads only
 * calls changeUI, so it refreshes the summary texts and colors without resetting the remark field.
 * Listeners are attached once in the holder's init and read the holder's current item when they
 * fire, so they always act on whichever item was bound last. Return and upload taps are handed to
 * clickListener with a type constant, and the package-detail tap passes the item to ReceiptCache
 * before it opens ReceiptMaterialDetailActivity.
 */
package com.selralin.ime.purchase.receipt

import android.content.Intent
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.selralin.R
import com.selralin.baselibrary.view.rv.adapter.BaseQuickAdapter
import com.selralin.baselibrary.view.rv.viewholder.BaseDataBindingHolder
import com.selralin.bean.PickerViewBean
import com.selralin.databinding.ItemReceiptMaterialBinding
import com.selralin.getAreaList
import com.selralin.show
import com.selralin.showPartDetail
import com.selralin.ime.ui.getPartInfo
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.AreaResBean
import com.dalsalix.scan.util.getStripTrailingZeros

/**
 * areaList and locationList supply each new holder's first picker options, and clickListener
 * receives a CLICK_TYPE_* value together with the tapped item.
 */
class MaterialPackingAdapter(data: MutableList<EditDeliverOrderItem>, val areaList: List<AreaResBean>, val locationList: List<AreaResBean>, private val clickListener: (Int, EditDeliverOrderItem) -> Unit) : BaseQuickAdapter<EditDeliverOrderItem, MaterialPackingAdapter.PackingItemViewHolder>(R.layout.item_receipt_material, data) {
    override fun convert(holder: PackingItemViewHolder, item: EditDeliverOrderItem) {
        holder.dataBinding.item = item
        holder.bindData(item, holder.bindingAdapterPosition)
    }

    /**
     * These values are the first argument passed to clickListener, so the receiver can tell a
     * return tap from an upload tap.
     */
    companion object {
        const val CLICK_TYPE_RETURN = 1
        const val CLICK_TYPE_UPLOAD = 2
    }

    override fun onBindViewHolder(
        holder: PackingItemViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // An empty payload list gives the base adapter's full bind, while any payload only redraws
        // the summary through changeUI.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.changeUI()
        }
    }


    inner class PackingItemViewHolder(itemView: View) :
        BaseDataBindingHolder<ItemReceiptMaterialBinding>(itemView) {
        /**
         * This is set only in bindData, so every listener below depends on the row having been
         * bound before the user touches it.
         */
        lateinit var item: EditDeliverOrderItem
        private var position: Int = 0
        /**
         * areaItems and areaOptions must stay index-aligned, because the area picker turns the
         * chosen index i into areaItems[i], and bindData always replaces the two together.
         */
        private var areaItems: List<AreaResBean> = areaList
        private var areaOptions: List<PickerViewBean> = getAreaList(areaList.map { it.attributeName })

        /**
         * Because the picker is lazy, it is first built with the areaOptions that exist at the
         * first tap, and later lists reach it only through setPicker. Choosing an area also copies
         * its isMianjian onto the item, so the inspect-type text is refreshed as well.
         */
        private val areaPicker: OptionsPickerView<PickerViewBean> by lazy {
            OptionsPickerBuilder(dataBinding.root.context) { i: Int, i2: Int, i3: Int, v: View ->
                if (areaOptions.isNotEmpty()) {
                    item.receivingArea = areaItems[i].attributeName
                    item.isMianjian = areaItems[i].isMianjian
                    dataBinding.tvAddress.text = item.receivingArea
                    dataBinding.tvChooseInspectType.text = item.inspectTypeText
                }
            }.build<PickerViewBean>().apply {
                setPicker(areaOptions)
            }
        }


        /**
         * The inspect-type picker stores the chosen position in this list directly as
         * item.isMianjian, so index 0 gives 0 and index 1 gives 1.
         */
        private val optionsList = listOf("否", "是")
        private val locationOptions: List<PickerViewBean> =
            getAreaList(locationList.map { it.attributeRemark })
        /**
         * This picker always uses the full locationList, and its index matches locationOptions
         * because both lists are mapped from locationList in the same order.
         */
        private val locationPicker: OptionsPickerView<PickerViewBean> by lazy {
            OptionsPickerBuilder(dataBinding.root.context) { i: Int, i2: Int, i3: Int, v: View ->
                if (locationList.isNotEmpty()) {
                    item.goodsAllocation = locationList[i].attributeRemark
                    dataBinding.tvLocation.text = item.goodsAllocation
                    dataBinding.tvChooseInspectType.text = item.inspectTypeText
                }
            }.build<PickerViewBean>().apply {
                setPicker(locationOptions)
            }
        }
        private val inspectTypeOptions: List<PickerViewBean> = getAreaList(optionsList)

        private val inspectTypePicker: OptionsPickerView<PickerViewBean> by lazy {
            OptionsPickerBuilder(dataBinding.root.context) { i: Int, i2: Int, i3: Int, v: View ->
                item.isMianjian = i
                dataBinding.tvChooseInspectType.text = item.inspectTypeText
            }.build<PickerViewBean>().apply {
                setPicker(inspectTypeOptions)
            }
        }

        init {
            dataBinding.btnReturn.setOnClickListener {
                // A return is forwarded only when nothing has been received, which matches
                // bindData hiding this button once receiveNumber is above 0.
                if (item.receiveNumber <= 0.0) {
                    clickListener.invoke(CLICK_TYPE_RETURN, item)
                }
            }
            dataBinding.etRemark.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }


                // Each edit is copied straight into the bound item, and bindData's setText also
                // passes through here.
                override fun afterTextChanged(s: Editable?) {
                    item.receiveRemark = s.toString()
                }

            })
            dataBinding.btnUpload.setOnClickListener {
                clickListener.invoke(CLICK_TYPE_UPLOAD, item)
            }
            dataBinding.btnPackageDetail.setOnClickListener {
                // The item is cached first so that the detail activity can read it after it
                // starts.
                ReceiptCache.setCurScanMaterialItem(item)
                dataBinding.root.context.startActivity(Intent(dataBinding.root.context, ReceiptMaterialDetailActivity::class.java))
            }
            dataBinding.tvPartDetail.setOnClickListener {
                dataBinding.root.context.showPartDetail(item.info.getPartInfo())
            }
            dataBinding.tvPartDetail.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            dataBinding.tvAddress.setOnClickListener {
                areaPicker.show(dataBinding.root.context)
            }
            dataBinding.tvLocation.setOnClickListener {
                locationPicker.show(dataBinding.root.context)
            }
            dataBinding.tvChooseInspectType.setOnClickListener {
                inspectTypePicker.show(dataBinding.root.context)
            }
        }

        /**
         * Compares receiveNumber with maxReceiveNumber to get a status that sets both the colors
         * and the texts. For example, 3 packing items show as "3包 " followed by the formatted
         * maximum and the quantity unit.
         */
        fun changeUI() {
            val receiveNumber = item.receiveNumber
            val status = ReceiptCache.getReceiveNumberStatus(receiveNumber, item.maxReceiveNumber)
            dataBinding.summaryContainer.setBackgroundColor(ReceiptCache.getReceiveNumberStatusColor(status))
            dataBinding.tvActualSummary.setTextColor(ReceiptCache.getReceiveNumberTextStatusColor(status))
            dataBinding.tvActualSummaryTitle.setTextColor(ReceiptCache.getReceiveNumberTextStatusColor(status))
            dataBinding.tvPendingSummary.text =
                item.packingOrderItems.size.toString() + "包 " + getStripTrailingZeros(item.maxReceiveNumber) + item.info.quantityUnit
            dataBinding.tvActualSummary.text =
                item.actualPackingOrderItems.size.toString() + "包 " + getStripTrailingZeros(
                    item.receiveNumber
                ) + item.info.quantityUnit
        }

        fun bindData(item: EditDeliverOrderItem, bindingAdapterPosition: Int) {
            // The item is assigned before etRemark.setText runs below, so the text watcher writes
            // the remark into the new item and not the previous one.
            this.item = item
            this.position = bindingAdapterPosition
            dataBinding.apply {
                this.item = item
                tvChooseInspectType.text = item.inspectTypeText
                tvReceiveFactory.text = item.info.receivingPlantName
                tvChooseInspectType.isEnabled = ReceiptCache.canEditInspectType()
                etRemark.setText(item.receiveRemark)
                // When the inspect type cannot be edited, only ReceiptCache.areaList entries whose
                // isMianjian equals the item's are offered. A null isMianjian leaves the list
                // empty, and the picker callback then ignores any selection.
                if (!ReceiptCache.canEditInspectType()) {
                    // Only offer the areas that match the item's inspect type
                    val curList = arrayListOf<AreaResBean>()
                    if (item.isMianjian != null) {
                        val filter = ReceiptCache.areaList.filter {
                            it.isMianjian == item.isMianjian
                        }
                        curList.addAll(filter)
                    }
                    areaItems = curList
                    areaOptions = getAreaList(curList.map {
                        it.attributeName
                    })
                    // Calling setPicker here also builds the lazy picker if this is its first use.
                    areaPicker.setPicker(areaOptions)
                }
            }
            // Using INVISIBLE instead of GONE keeps the button's layout space while it is hidden.
            if (item.receiveNumber > 0) {
                dataBinding.btnReturn.visibility = View.INVISIBLE
            } else {
                dataBinding.btnReturn.visibility = View.VISIBLE

            }
            changeUI()
        }
    }
}
