/*
 * Binds NewsBean activity entries to rows showing a title, a description and an image loaded
 * through ILoader. Tapping a row opens WebActivity with a fixed "活动详情" title, the entry's detail
 * URL, and a ShareModel serialised to JSON under the "share" extra.
 */
package com.selralin.ime.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.selralin.R
import com.selralin.baselibrary.imageloader.ILoader
import com.selralin.ime.selralin.view.WebActivity
import com.selralin.login.bean.ShareModel
import com.selralin.mgateway.vo.web.NewsBean

/**
 * data is only read here, so rows reflect whatever list the caller passes in and later mutates.
 */
class ActivityAdapter(private val context: Context,private var data: List<NewsBean>): RecyclerView.Adapter<ActivityAdapter.ViewHolder>(){
    class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.ime_item_act,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]

        //标题
        holder.itemView.findViewById<TextView>(R.id.title).text = item.title
        //详情
        holder.itemView.findViewById<TextView>(R.id.details).text = item.info
        //图片
        ILoader.load(item.urlPath, holder.itemView.findViewById<ImageView>(R.id.imageView))

       // The listener captures the item from this bind, so a recycled holder gets a fresh listener
       // each time it is rebound.
       holder.itemView.setOnClickListener{
           val intent = Intent(holder.itemView.context, WebActivity::class.java)
           intent.putExtra("title", "活动详情")
           intent.putExtra("url", item.detailUrl)

           // The share payload reuses the row's title, info, image URL and detail URL.
           val shareModel = ShareModel()
           shareModel.title = item.title
           shareModel.info = item.info
           shareModel.imageUrl = item.urlPath
           shareModel.url = item.detailUrl

           // The model is passed as a JSON string rather than as an object extra.
           intent.putExtra("share", JSON.toJSONString(shareModel))
           holder.itemView.context.startActivity(intent)

       }

    }

}
