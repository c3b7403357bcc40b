/*
 * Shows a screen titled "view more" that lists key/value pairs passed by the launching Intent as a
 * JSON string under the "data" extra. onCreate calls the base class first, then finds the title
 * and list views. It parses the extra into KeyValue objects and hands them to a KVInfoAdapter,
 * shown as a vertical list with item dividers.
 */
package com.dalsalix.scan.mvp.ui.multiplerecord;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalix.scan.R;
import com.dalsalix.scan.base.BaseActivity;
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue;
import com.dalsalix.scan.mvp.ui.workingorder.KVInfoAdapter;
import com.selralin.baselibrary.utils.CommonUtilKt;
import com.selralin.baselibrary.utils.JsonUtils;

import java.util.List;
import java.util.Objects;

public class MoreProdectionControlNum extends BaseActivity {
        RecyclerView listView;
        TextView tvtitle;
        @Override
        public int getBtnRId() {
                // Icon resource the base activity uses for its button on this screen.
                return R.mipmap.home1;
        }
        @Override
        protected int getLayoutView() {
                // Layout id the base activity inflates. It must contain views with ids title and
                // listview, which onCreate looks up.
                return R.layout.multiple_more_productioncontrolnum;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                tvtitle = findViewById(R.id.title);
                listView = findViewById(R.id.listview);
                tvtitle.setText("查看更多");
                listView.setLayoutManager(new LinearLayoutManager(this));
                listView.addItemDecoration(CommonUtilKt.getItemDecoration(this));
                List keyValues = JsonUtils.getJsonToList(getIntent().getStringExtra("data"), KeyValue.class);
                // If parsing yields null, this throws NullPointerException so the adapter never
                // receives a null list.
                Objects.requireNonNull(keyValues);
                listView.setAdapter(new KVInfoAdapter(this, keyValues));
        }
}
