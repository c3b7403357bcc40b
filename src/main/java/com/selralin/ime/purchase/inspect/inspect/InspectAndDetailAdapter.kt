/*
 * Shows each item of an inspection order as a row with its counts, and switches every row between
 * an editable and a read-only layout based on the order's status description. In editable mode a
 * row can toggle its exemption flag, open the defect-type screen, and pick, upload or clear a
 * single inspection report image. These actions write straight into the item objects and then
 * redraw the row with notifyItemChanged. uploadFile and defectiveDetail send requests through
 * BaseRequest and change the shared item list only when a request succeeds. currentIndex records
 * which row started the last image pick or defect screen, so a later result can be applied to that
 * row.
 */
package com.selralin.ime.purchase.inspect.inspect

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.util.PickerImageUtil
import com.dalsalix.scan.util.getFilePath
import com.selralin.R
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.http.IMEUrl
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.imageloader.ILoader
import com.selralin.baselibrary.utils.showCommonDialog
import com.selralin.ime.purchase.inspect.defectiveType.DefectiveTypeActivity
import com.selralin.ime.ui.getDefectiveProcessCount
import com.selralin.ime.ui.getPartInfo
import com.selralin.ime.universal.defective.ProcessModeActivity
import com.selralin.mapi.vo.mes.MesFile
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.selralin.mgateway.vo.efeibiao.core.OssUploadBean
import com.selralin.mgateway.vo.efeibiao.inspect.InspectOrderItemVo
import com.selralin.mgateway.vo.efeibiao.inspect.InspectOrderVo
import com.selralin.mgateway.vo.efeibiao.inspect.UnqualifiedDescVo
import com.selralin.showPartDetail
import com.luck.picture.lib.entity.LocalMedia

import java.io.File

class InspectAndDetailAdapter : RecyclerView.Adapter<InspectAndDetailAdapter.ViewHolder> {

    private val context: Context
    private val inspectOrderVo: InspectOrderVo
    /**
     * True for any status description other than the one fixed text compared in the constructor,
     * including a null description, so only that one status gives read-only rows.
     */
    private val isInspect: Boolean
    /**
     * Holds the order's own item list by reference, so edits made here also change the items
     * inside inspectOrderVo.
     */
    private val data: List<InspectOrderItemVo>
    /**
     * Stays -1 until a row starts the image picker or the defect screen. Other classes can read it
     * but cannot set it.
     */
    var currentIndex: Int = -1
        private set

    constructor(context: Context, inspectOrderVo: InspectOrderVo) : super() {
        this.context = context
        this.inspectOrderVo = inspectOrderVo
        this.isInspect = inspectOrderVo.receiveOrderStatusDesc != "已质检"
        this.data = inspectOrderVo.inspectOrderItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InspectAndDetailAdapter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_inspect_and_detail, parent, false)
        val viewHolder = ViewHolder(view)
        return viewHolder
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: InspectAndDetailAdapter.ViewHolder, position: Int) {
        val bean = data[position]

        // A missing part number shows "--" and a missing part name shows nothing. Below, a null
        // count is shown as 0.
        holder.itemView.findViewById<TextView>(R.id.tv_materiel_name).text = "行号：" + bean.itemNo + "  零件号/规格：" + (bean.partNumber ?: "--") + "\n零件名：" + (bean.partName ?: "")
        holder.itemView.findViewById<TextView>(R.id.tv_inspect_num).text = (bean.canInspectNum ?: 0).toString()
        holder.itemView.findViewById<TextView>(R.id.tv_qualify_num).text = (bean.qualityQuantity ?: 0).toString()
        holder.itemView.findViewById<TextView>(R.id.tv_defective_num).text = (bean.defectiveQuantity ?: 0).toString()
        holder.itemView.findViewById<TextView>(R.id.tv_detail).setOnClickListener {
            holder.itemView.context.showPartDetail(bean.getPartInfo())
        }

        if (isInspect) {
            // isMianjian 1 shows the exemption mark and hides the defect chooser, and 0 does the
            // reverse. Any other value hides both the mark and the chooser but still shows the
            // chooser text.
            holder.itemView.findViewById<ImageView>(R.id.iv_no_inspect).visibility = if (bean.isMianjian == 1) View.VISIBLE else View.GONE
            holder.itemView.findViewById<RelativeLayout>(R.id.rl_choose_container).visibility = if (bean.isMianjian == 0) View.VISIBLE else View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_upload_desc).text = "上传验货报告"
            // The click handler further down reads this label back to decide which way to toggle,
            // so this label and that comparison must stay in step.
            holder.itemView.findViewById<TextView>(R.id.tv_no_inspect).text = if (bean.isMianjian == 0) "免检" else "取消免检"
            holder.itemView.findViewById<TextView>(R.id.tv_choose_defective).visibility = if (bean.isMianjian == 1) View.GONE else View.VISIBLE
            // hasDefective 0 shows the prompt text, and any other value shows the view text.
            holder.itemView.findViewById<TextView>(R.id.tv_choose_defective).text = if (bean.hasDefective == 0) "请选择" else "查看"
            holder.itemView.findViewById<RelativeLayout>(R.id.rl_choose_container).setOnClickListener {
                defectiveDetail(position, bean)
            }

            // A non-null filePath means a report image is attached, so the delete icon replaces
            // the upload icon and the image is loaded from the server.
            if (bean.filePath != null) {
                holder.itemView.findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.iv_upload_picture).visibility = View.GONE
                holder.itemView.findViewById<ImageView>(R.id.iv_inspect_picture).visibility = View.VISIBLE
                // The download URL is built from the stored file fields, and fileRealName fills
                // both the fileRealName and the filename parameters.
                ILoader.load1(IMEUrl.IME_BASE_URL + "/efeibiao/uploadfile/downloadInspectFile?filePath=" + bean.filePath + "&fileRealName=" + bean.fileRealName + "&fileBucketName=" + bean.bucketName + "&filename=" + bean.fileRealName, holder.itemView.findViewById<ImageView>(R.id.iv_inspect_picture))
            } else {

                holder.itemView.findViewById<ImageView>(R.id.iv_delete).visibility = View.GONE
                holder.itemView.findViewById<ImageView>(R.id.iv_upload_picture).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.iv_inspect_picture).visibility = View.GONE
            }
            // The row's current adapter position is saved before the picker opens with a limit of
            // one image. The callback reads the field when it runs, so the upload goes to
            // whichever row last set currentIndex.
            holder.itemView.findViewById<ImageView>(R.id.iv_upload_picture).setOnClickListener {
                currentIndex = holder.adapterPosition
                PickerImageUtil.pickerImage(context, 1, ArrayList(), { localMediaPaths: List<LocalMedia> ->
                    uploadFile(localMediaPaths[0], currentIndex)
                })
            }
            // Clears the four file fields on the item only, with no server request. The redraw
            // then shows the upload icon again.
            holder.itemView.findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
                bean.filePath = null
                bean.fileRealName = null
                bean.bucketName = null
                bean.fileName = null
                notifyItemChanged(holder.adapterPosition)
            }
            // Nothing changes until the user confirms the dialog. The confirm callback flips
            // isMianjian and redraws the row, which swaps the label and the chooser visibility.
            holder.itemView.findViewById<TextView>(R.id.tv_no_inspect).setOnClickListener {
                if (holder.itemView.findViewById<TextView>(R.id.tv_no_inspect).text.toString() == "免检") {
                    holder.itemView.context.showCommonDialog("确认免检这批零件吗？", {
                        bean.isMianjian = 1
                        notifyItemChanged(position)
                    })
                } else {
                    holder.itemView.context.showCommonDialog("确认取消免检这批零件吗？", {
                        bean.isMianjian = 0
                        notifyItemChanged(position)
                    })
                }
            }
        } else {
            // In read-only mode the photo container loses its background and the upload icon stays
            // hidden.
            holder.itemView.findViewById<FrameLayout>(R.id.fl_photo_container).setBackgroundResource(0)
            holder.itemView.findViewById<ImageView>(R.id.iv_upload_picture).visibility = View.GONE
            if (bean.filePath != null) {
                ILoader.load1(bean.filePath, holder.itemView.findViewById<ImageView>(R.id.iv_inspect_picture))

                holder.itemView.findViewById<ImageView>(R.id.iv_inspect_picture).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.iv_upload_picture).visibility = View.GONE
                ILoader.load1(IMEUrl.IME_BASE_URL + "efeibiao/uploadfile/downloadInspectFile?filePath=" + bean.filePath + "&fileRealName=" + bean.fileRealName + "&fileBucketName=" + bean.bucketName + "&filename=" + bean.fileRealName, holder.itemView.findViewById<ImageView>(R.id.iv_inspect_picture))
            } else {
                // Clearing the drawable keeps a recycled row from showing the image of a previous
                // item.
                holder.itemView.findViewById<ImageView>(R.id.iv_inspect_picture).setImageDrawable(null)
                holder.itemView.findViewById<ImageView>(R.id.iv_inspect_picture).visibility = View.GONE
            }
            holder.itemView.findViewById<ImageView>(R.id.iv_no_inspect).visibility = if (bean.isMianjian == 1) View.VISIBLE else View.GONE
            // The photo area is hidden only for a row that is not exempt and has no image. An
            // exempt row keeps it visible so the exemption mark can show.
            if (bean.isMianjian == 0 && bean.filePath == null) {
                holder.itemView.findViewById<LinearLayout>(R.id.ll_inspect_phone_container).visibility = View.GONE
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.ll_inspect_phone_container).visibility = View.VISIBLE
            }

            holder.itemView.findViewById<TextView>(R.id.tv_upload_desc).text = "验货报告"
            holder.itemView.findViewById<TextView>(R.id.tv_no_inspect).text = "查看次品处理方式"
            // The link to the processing-mode screen appears only when the item has at least one
            // defect processing entry.
            holder.itemView.findViewById<TextView>(R.id.tv_no_inspect).visibility = if (bean.getDefectiveProcessCount() == 0) View.GONE else View.VISIBLE
            holder.itemView.findViewById<RelativeLayout>(R.id.rl_choose_container).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_no_inspect).setOnClickListener {
                ProcessModeActivity.start(holder.itemView.context as MVPBaseActivity<*, *>, bean)
            }
        }
        // In both modes, tapping the image opens a preview built from the same download URL
        // fields.
        holder.itemView.findViewById<ImageView>(R.id.iv_inspect_picture).setOnClickListener {
            val url = IMEUrl.IME_BASE_URL + "/efeibiao/uploadfile/downloadInspectFile?filePath=" + bean.filePath + "&fileRealName=" + bean.fileRealName + "&fileBucketName=" + bean.bucketName + "&filename=" + bean.fileRealName
            PickerImageUtil.picturePreview(context, url)
        }

    }

    /**
     * Posts an empty-string entity together with the chosen file under the form key "file". On
     * success, it copies the returned file fields into data[currentIndex] and redraws that row.
     * The parameter shadows the currentIndex field, so the caller's value is used.
     */
    fun uploadFile(path: LocalMedia, currentIndex: Int) {
        val reqBean = EfeibiaoPostEntityBean<String>().apply { entity = "" }
        BaseRequest.builder(context)
            .showLoadingDialog(true)
            .postUrl("rs/efeibiao/uploadfile/uploadInspectFile")
            .postData(reqBean)
            .uploadFiles(listOf(MesFile().apply {
                file = File(path.getFilePath())
                // The upload sends the local file's own name as its relative name.
                relativeName = file.name
                fileKey = "file"
            }))
            .resultType(object : TypeReference<ReturnEntityBean<OssUploadBean>>() {})
            .onSuccess { _, msg ->
                val bean = (msg as ReturnEntityBean<OssUploadBean>).entity
                // The server's realName maps to fileRealName, and the other three fields keep
                // matching names.
                data[currentIndex].filePath = bean.filePath
                data[currentIndex].fileRealName = bean.realName
                data[currentIndex].bucketName = bean.bucketName
                data[currentIndex].fileName = bean.fileName
                notifyItemChanged(currentIndex)
            }
            .send()
    }

    /**
     * Records the row, then opens the defect-type screen for it. A temporary order whose item has
     * defects but no cached treatment list fetches that list first. The context must be an
     * InspectAndDetailActivity, or the cast throws ClassCastException.
     */
    private fun defectiveDetail(position: Int, bean: InspectOrderItemVo) {
        this.currentIndex = position
        if ((context as InspectAndDetailActivity).isTemp() && bean.hasDefective == 1 && bean.sec_inferiorTreatmentList == null) {
            BaseRequest.builderWithType(this.context)
                .showLoadingDialog(true)
                .postUrl("rs/efeibiao/inspect/api/inspect/defectiveDetail")
                .postData(EfeibiaoPostEntityBean<HashMap<String, String>>().apply {
                    entity = HashMap()
                    // The request body carries only the item id.
                    entity["inspectOrderItemId"] = bean.inspectOrderItemId
                })
                .resultType(object : TypeReference<ReturnListBean<UnqualifiedDescVo>>() {})
                .setRespSuccessListener { success ->
                    bean.sec_inferiorTreatmentList = success.list
                    DefectiveTypeActivity.start(context as MVPBaseActivity<*, *>, bean, position)
                }
                .send()
        } else {
            DefectiveTypeActivity.start(context as MVPBaseActivity<*, *>, bean, position)
        }
    }

    /**
     * The holder keeps only the root view, so every bind looks up its child views again with
     * findViewById.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
