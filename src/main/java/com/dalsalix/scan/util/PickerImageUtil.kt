/*
 * Shows a bottom sheet of choices and then opens the PictureSelector gallery or camera, or opens a
 * full-screen preview of existing media. Every public entry point first checks that the given
 * context is an Activity and silently returns if it is not. pickerImage builds the sheet and hands
 * the chosen option to picker, which sets up the selector and passes the chosen media back through
 * the caller's lambda. The picker and both previews share the WeChat theme, Glide image loading
 * and getPictureParameterStyle.
 */
package com.dalsalix.scan.util

import android.app.Activity
import android.content.Context

import com.dalsalix.scan.R
import com.selralin.baselibrary.base.GlideEngine
import com.selralin.baselibrary.utils.ContextUtils
import com.selralin.baselibrary.view.xpop.BottomListPopupView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorUIStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.lxj.xpopup.XPopup

object PickerImageUtil {

    /**
     * 图片选择
     * @param activity Context 上下文
     * @param maxSelectNum Int 最大选择数量
     * @param selectionMedia List<LocalMedia> 已选列表
     * @param resultListener 返回已选列表
     * @param enableCrop Boolean
     */

    @JvmOverloads
    fun pickerImage(
        activity: Context,
        maxSelectNum: Int,
        selectionMedia: List<LocalMedia>,
        resultListener: (list: List<LocalMedia>) -> Unit,
        enableCrop: Boolean = false,
        bottomListOptions: MutableList<String> = mutableListOf(
            ContextUtils.getContext().getString(R.string.album_selection),
            ContextUtils.getContext().getString(R.string.camera)
        )
    ) {
        // If the context is not an Activity, the cast throws and is caught, so nothing is shown
        // and resultListener is never called. When the cast succeeds, activity is smart-cast to
        // Activity for the rest of the method.
        try {
            activity as Activity
        } catch (e: Exception) {
            return
        }
        // This changes the passed list in place, so a list supplied by the caller gains one more
        // entry on each call with enableCrop set.
        if (enableCrop)
            bottomListOptions.add("查看大图")
        XPopup.Builder(activity)
            .asCustom(BottomListPopupView(activity, bottomListOptions) { position ->
                when (bottomListOptions[position]) {
                    // Clicks are matched by the option's text, not its index, so custom options
                    // that match none of these three strings do nothing.
                    ContextUtils.getContext().getString(R.string.album_selection) -> {
                        picker(
                            activity,
                            maxSelectNum,
                            selectionMedia,
                            true,
                            resultListener,
                            enableCrop
                        )
                    }
                    ContextUtils.getContext().getString(R.string.camera) -> {
                        picker(
                            activity,
                            maxSelectNum,
                            selectionMedia,
                            false,
                            resultListener,
                            enableCrop
                        )
                    }
                    "查看大图" -> {
                        // Here the listener gets an empty list. A picker result should never be
                        // empty because picker sets minSelectNum(1) and isReturnEmpty(false), so
                        // callers can read an empty list as this choice.
                        resultListener(emptyList())
                    }
                }
            }).show()
    }

    /**
     * Opens the preview at position within selectList, with the delete button shown unless
     * isShowDelete is false.
     */
    @JvmOverloads
    fun picturePreview(
        context: Context, position: Int,
        selectList: List<LocalMedia>,
        isNotPreviewDownload: Boolean = false,          //是否下载
        isShowDelete: Boolean = true                    //是否删除
    ) {
        try {
            context as Activity
        } catch (e: Exception) {
            return
        }

        PictureSelector.create(context)
            .themeStyle(R.style.picture_WeChat_style)
            .isWeChatStyle(true)
            .setPictureUIStyle(getPictureParameterStyle(isShowDelete))
            .isNotPreviewDownload(isNotPreviewDownload)
            .imageEngine(GlideEngine.createGlideEngine())
            .openExternalPreview(position, selectList)
    }

    /**
     * Previews a single image by wrapping url in a one-item LocalMedia list opened at index 0. The
     * delete button is always hidden.
     */
    @JvmOverloads
    fun picturePreview(
        context: Context, url: String,
        isNotPreviewDownload: Boolean = false          //是否下载
    ) {
        try {
            context as Activity
        } catch (e: Exception) {
            return
        }

        PictureSelector.create(context)
            .themeStyle(R.style.picture_WeChat_style)
            .isWeChatStyle(true)
            .setPictureUIStyle(getPictureParameterStyle(false))
            .isNotPreviewDownload(isNotPreviewDownload)
            .imageEngine(GlideEngine.createGlideEngine())
            .openExternalPreview(0, ArrayList<LocalMedia>(1).apply {
                // Runs exactly once, adding the only entry.
                for (i in 0 until 1) {
                    add(LocalMedia().apply {
                        path = url
                    })
                }
            })
    }


    /**
     * When photoChooseMode is true, it opens the gallery; otherwise it opens the camera. Both
     * paths then get the same settings.
     */
    fun picker(
        activity: Activity,
        maxSelectNum: Int,
        selectionMedia: List<LocalMedia>,
        photoChooseMode: Boolean,
        resultListener: (list: List<LocalMedia>) -> Unit,
        enableCrop: Boolean
    ) {
        (if (photoChooseMode) {
            // With cropping enabled, compression is off, and with cropping disabled, compression
            // is on. The compressed file name is fixed from the clock when this method is called.
            // selectionMedia marks items that are already selected.
            PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
        } else {
            PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
        }).imageEngine(GlideEngine.createGlideEngine())
            .theme(R.style.picture_WeChat_style)
            .isWeChatStyle(true)
            .setPictureUIStyle(getPictureParameterStyle(true))
            .setPictureWindowAnimationStyle(PictureWindowAnimationStyle().apply {
                ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out)
            })
            .maxSelectNum(maxSelectNum)
            .minSelectNum(1)
            .imageSpanCount(4)
            .isReturnEmpty(false)
            .renameCompressFile(System.currentTimeMillis().toString() + ".jpg")
            .isPreviewImage(true)
            .isCamera(true)
            .isZoomAnim(true)
            .isEnableCrop(enableCrop)
            .isCompress(!enableCrop)
            .synOrAsy(true)
            .circleDimmedLayer(true)
            .showCropFrame(false)
            .showCropGrid(false)
            .isOpenClickSound(false)
            .selectionData(selectionMedia)
            .cutOutQuality(90)
            .minimumCompressSize(100)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    // The selector's result list is passed straight to the caller.
                    resultListener(result)
                }

                // When the user cancels, resultListener is not called at all.
                override fun onCancel() {

                }
            })

    }

    /**
     * Starts from the library's default UI style and sets only the flag for the preview delete
     * button.
     */
    private fun getPictureParameterStyle(isShowDelete: Boolean): PictureSelectorUIStyle {
        return PictureSelectorUIStyle.ofDefaultStyle().apply {
            picture_top_showHideDeleteButton = isShowDelete
        }
    }

}
