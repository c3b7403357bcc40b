/*
 * Binds ButterKnife-annotated fields and listeners of this holder to views inside itemView.
 */
package com.selralin.baselibrary.view.rv.viewholder;

import android.view.View;

import butterknife.ButterKnife;

/**
 * 使用butter初始化监听
 */
public class ButterHolder  {

    public ButterHolder(View itemView) {
        ButterKnife.bind(this,itemView);
    }
}
