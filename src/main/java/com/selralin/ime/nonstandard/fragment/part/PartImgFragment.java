/*
 * Shows the drawing files of either an inquiry order item or a trade order item in a horizontal
 * list and opens a viewer for the file tapped. The constructor copies the non-PDF files of the
 * item it is given into datas or datas2. onActivityCreated takes the inquiry path when datas is
 * set and the trade path otherwise, and wires a click listener to the matching click method. Both
 * click methods pick ImageActivity or WebActivity from the ending of the file name.
 */
package com.selralin.ime.nonstandard.fragment.part;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import com.selralin.ime.selralin.ui.main.TFragment;

import com.selralin.R;
import com.selralin.ime.selralin.view.HorizontalListView;
import com.selralin.ime.selralin.view.WebActivity;
import com.selralin.ime.nonstandard.activity.nonstandard.ImageActivity;
import com.selralin.ime.nonstandard.adapter.non.GridAdapter;
import com.selralin.ime.nonstandard.adapter.non.GridAdapter2;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItemFile;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrderItem;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrderItemFile;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.part_image_fragment)
public class PartImgFragment extends TFragment {

    @ViewInject(R.id.listview)
    HorizontalListView listView;

    @ViewInject(R.id.progressbar)
    ProgressBar progressBar;

    /**
     * One source is used at a time: datas holds inquiry files, datas2 holds trade files, and a
     * non-null datas is what selects the inquiry path.
     */
    InquiryOrderItem item;
    ArrayList<InquiryOrderItemFile> datas;
    GridAdapter adapter;
    GridAdapter2 adapter2;
    TradeOrderItem tradeOrderItem;
    ArrayList<TradeOrderItemFile> datas2;

    /**
     * When set and exactly one file is listed, onActivityCreated opens that file at once and
     * finishes the host activity.
     */
    boolean autoShowFirstPic = false;

    /**
     * Starts with an empty inquiry list, so a fragment built this way takes the inquiry path and
     * shows no files.
     */
    public PartImgFragment() {
        datas = new ArrayList<>();
    }

    public PartImgFragment(InquiryOrderItem item, TradeOrderItem tradeOrderItem, boolean autoShowFirstPic) {
        this.autoShowFirstPic = autoShowFirstPic;
        // A given item takes priority over tradeOrderItem; tradeOrderItem is read only when item
        // is null.
        if (item != null) {
            this.item = item;
            datas = new ArrayList<>();
            if (item.getInquiryOrderItemFiles() != null) {
                for (int i=0;i<item.getInquiryOrderItemFiles().size();i++) {
                    // Names ending in .pdf in any letter case are left out, so A.PDF is skipped
                    // while A_pdf.jpg is kept.
                    if (!item.getInquiryOrderItemFiles().get(i).getFileRealName().toLowerCase().endsWith(".pdf"))
                        datas.add(item.getInquiryOrderItemFiles().get(i));
                }
            }
        } else {
            this .tradeOrderItem= tradeOrderItem;
           datas2 = new ArrayList<>();
           if (tradeOrderItem.getTradeOrderItemFiles() != null) {
               for (int i=0;i<tradeOrderItem.getTradeOrderItemFiles().size();i++) {
                   if (!tradeOrderItem.getTradeOrderItemFiles().get(i).getFileRealName().toLowerCase().endsWith(".pdf"))
                    datas2.add(tradeOrderItem.getTradeOrderItemFiles().get(i));
               }
           }
        }
    }

    /**
     * 通过注解注入视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The progress bar is hidden straight away because the file lists were already built in
        // the constructor.
        progressBar.setVisibility(View.GONE);
        if (datas != null) {
            adapter = new GridAdapter(datas, getLifecycleActivity());
            listView.setAdapter(adapter);
            listView.setFocusable(false);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onInquiryOrderItemClicked(position);
                }
            });

            // With autoShowFirstPic and a single file, the viewer starts and the host activity
            // finishes, so the user goes straight to the viewer; with zero or several files the
            // list is shown as usual.
            if (autoShowFirstPic && datas.size() == 1) {
                onInquiryOrderItemClicked(0);
                getLifecycleActivity().finish();
            }
        } else {
            adapter2 = new GridAdapter2(datas2, getLifecycleActivity());
            listView.setAdapter(adapter2);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onTradeOrderItemClicked(position);
            }
        });

            if (autoShowFirstPic && datas2.size() == 1) {
                onTradeOrderItemClicked(0);
                getLifecycleActivity().finish();
            }
        }
    }

    public void onTradeOrderItemClicked(int position) {
        Intent intent;
        // A name ending in _pdf.jpg or .dwg opens ImageActivity with TYPE pdf or dwg; any other
        // file opens WebActivity with its URL, a fixed title and title colour ffffff.
        if (datas2.get(position).getFileRealName().toLowerCase().endsWith("_pdf.jpg") || datas2.get(position).getFileRealName().toLowerCase().endsWith(".dwg")) {
            intent = new Intent(getLifecycleActivity(), ImageActivity.class);
            intent.putExtra("url", datas2.get(position).getSec_realUrl());
            if (datas2.get(position).getFileRealName().toLowerCase().endsWith("_pdf.jpg"))
                intent.putExtra(ImageActivity.TYPE, "pdf");
            else if (datas2.get(position).getFileRealName().toLowerCase().endsWith(".dwg"))
                intent.putExtra(ImageActivity.TYPE, "dwg");
        } else {
            intent = new Intent(getLifecycleActivity(), WebActivity.class);
            intent.putExtra("url", datas2.get(position).getSec_realUrl());
            intent.putExtra("title", "查看图纸");
            intent.putExtra("title_color", "ffffff");
        }
        startActivity(intent);
    }

    /**
     * Works like onTradeOrderItemClicked but on the inquiry files in datas, and also logs the real
     * and thumbnail URLs.
     */
    public void onInquiryOrderItemClicked(int position) {
        Intent intent;
        if (datas.get(position).getFileRealName().toLowerCase().endsWith("_pdf.jpg") || datas.get(position).getFileRealName().toLowerCase().endsWith(".dwg")) {
            intent = new Intent(getLifecycleActivity(), ImageActivity.class);
            intent.putExtra("url", datas.get(position).getSec_realUrl());
            if (datas.get(position).getFileRealName().toLowerCase().endsWith("_pdf.jpg"))
                intent.putExtra(ImageActivity.TYPE, "pdf");
            else if (datas.get(position).getFileRealName().toLowerCase().endsWith(".dwg"))
                intent.putExtra(ImageActivity.TYPE, "dwg");
        } else {
            intent = new Intent(getLifecycleActivity(), WebActivity.class);
            intent.putExtra("url", datas.get(position).getSec_realUrl());
            intent.putExtra("title", "查看图纸");
            intent.putExtra("title_color", "ffffff");
        }
        Log.i("getSec_realUrl", "getSec_realUrl = " + datas.get(position).getSec_realUrl() + "\n" + datas.get(position).getSec_thumbnailUrl());
        startActivity(intent);
    }
}
