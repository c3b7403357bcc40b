/*
 * Shows a server-made preview of a drawing in a web view, on a titled screen with loading, empty
 * and error states. The screen is started with either an adId string or a DrawingCloudUrl object
 * as an intent extra. initData asks the server for a preview URL built from those extras and the
 * cached enterpriseId. A successful reply's returnMsg is then loaded into the web view, whose
 * chrome client moves the progress bar and replaces the title with the page's own. The web view is
 * cleared and destroyed together with the activity.
 */
package com.selralin.ime.nonstandard.activity.part

import android.content.Context
import android.content.Intent

import com.alibaba.fastjson.TypeReference
import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.config.ImeCache
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.view.MultipleStatusView
import com.selralin.baselibrary.view.ProgressXWebView
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.efeibiao.DrawingCloudUrl
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import kotlinx.android.synthetic.main.ime_partimageactivity.*

class PartImageActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    companion object {

        /**
         * Opens the viewer for an adId, which requestData sends to the server as the adId field.
         */
        @JvmStatic
        fun start(context: Context, adId: String) {
            val intent = Intent(context, PartImageActivity::class.java)
            intent.putExtra("adId", adId)
            context.startActivity(intent)
        }

        /**
         * Opens the viewer for a drawing. DrawingCloudUrl travels in the intent as a Serializable,
         * so requestData reads it back with getSerializableExtra and sends its id and type.
         */
        @JvmStatic
        fun start(context: Context, drawingCloudUrl: DrawingCloudUrl) {
            val intent = Intent(context, PartImageActivity::class.java)
            intent.putExtra("data", drawingCloudUrl)
            context.startActivity(intent)
        }
    }

    override fun getStatusView(): MultipleStatusView {
        statusView.setEmptyResId(R.drawable.ime_picture_consultation_empty)
        statusView.setErrorResId(R.drawable.ime_picture_loading_fail)
        return statusView
    }

    override fun getLayoutId(): Int = R.layout.ime_partimageactivity

    override fun addBottomLine(): Boolean = true

    override fun initData() {
        super.initData()
        setTitle("查看大图")

        requestData()

        webView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                webView.showProgress(progress)
                super.onProgressChanged(view, progress)
            }

            // A title reported by the loaded page replaces the fixed title set above.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                setTitle(title)
                super.onReceivedTitle(view, title)
            }
        })
    }

    private fun requestData() {
        val postEntityBean = EfeibiaoPostEntityBean<HashMap<String, Any?>>()
        val map = HashMap<String, Any?>()
        if (intent.hasExtra("adId")) {
            val adId = intent.getStringExtra("adId")
            map["adId"] = adId!!
        }
        // A viewer opened with a drawing URL object sends its item ids and their type instead.
        val drawingCloudUrl = intent.getSerializableExtra("data") as DrawingCloudUrl?
        if (drawingCloudUrl != null) {
            map["id"] = drawingCloudUrl.id
            map["type"] = drawingCloudUrl.type
        }
        // The cached enterpriseId is sent with every request, whichever extra started the viewer.
        val enterpriseId = ImeCache.getResult().enterpriseId
        map["enterpriseId"] = enterpriseId
        postEntityBean.entity = map

        showLoading()
        val that = this
        BaseRequest.builder(this)
                .postData(postEntityBean)
                .postUrl("drawing/drawingCloud/createPreviewUrl")
                .resultType(object : TypeReference<ReturnMsgBean>() {})
                .onSuccess { _, o ->
                    val resultMsgBean = o
                    // Only the status SUCCESS counts. Any other status shows the error view and
                    // leaves the returned message unused.
                    if (resultMsgBean.status == "SUCCESS") {
                        that.dismissLoading()

                        val returnMsg = resultMsgBean.returnMsg
                        // On success, returnMsg carries the preview URL rather than a message
                        // text.
                        that.loadUrl(returnMsg)
                    } else {
                        that.showError("加载失败")
                    }
                }
                .send()
    }

    private fun loadUrl(imgUrl: String) {
        webView.loadUrl(imgUrl)
    }

    override fun onDestroy() {
        super.onDestroy()
        // History is cleared before destroy because the web view must not be used after it is
        // destroyed.
        webView.clearHistory()
        webView.destroy()
    }

}
