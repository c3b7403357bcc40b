/*
 * Lists the identities from the cached login result in ImeCache and lets the user switch to
 * another one. onCreate injects the views with xUtils and gives the identity list to ShiftAdapter.
 * Tapping an identity other than the current one asks for confirmation, then calls
 * SwitchAccountHelper.reLogin with the chosen ucenterId. When the helper reports success through
 * onSucess, the adapter redraws so the selection marker follows the current user. The list itself
 * is read only once, in onCreate.
 */
package com.selralin.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalsalix.scan.util.ExtensionsKt;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.utils.CommonUtilKt;
import com.selralin.ime.selralin.ui.main.BaseActivity;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.utils.UserInfoUtilKt;
import com.selralin.login.helper.SwitchAccountHelper;
import com.selralin.mgateway.vo.efeibiao.IdentityBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_shift_account_activity)
public class ShiftAccountActivity extends ImeActivity implements SwitchAccountHelper.onSwitchCallBack {
    public static final String ACTION_ACCOUNT_CHANGED = "action.account.changed";
    @ViewInject(R.id.listview)
    ListView listView;
    /**
     * Shared by the adapter and the click listener; it stays null when ImeCache holds no result.
     */
    List<IdentityBean>  mList;

    public static void start(Context context) {
        Intent intent = new Intent(context, ShiftAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setStatusBarStyle() {
        BaseActivity.setStatusBarTranslucent(this, false);
    }

    /**
     * Kept as a field so onSucess can ask the list to redraw after a switch.
     */
    ShiftAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills listView from its @ViewInject annotation, while @ContentView supplies the layout;
        // this must run before listView is used.
        x.view().inject(this);
        mList = null;
        if(ImeCache.getResult()!=null){
            //当前登录用户信息
            mList = ImeCache.getResult().getIdentityBeans();
        }
        // A null list is allowed here because getCount reports zero rows for it.
        adapter = new ShiftAdapter(mList,this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // Tapping the current identity does nothing; only a different ucenterId opens the
                // dialog. ImeCache is read again at tap time, so the comparison uses whoever is
                // logged in then.
                if (!(mList.get(i).getUcenterId().equals(ImeCache.getResult().getUcenterId()))) {
                    final IdentityBean identityBean = mList.get(i);
                    // ucenterId is held in a final local so the dialog callback can still use it
                    // after onItemClick returns.
                    final String ucenterId = identityBean.getUcenterId();    // 切换得身份
                    String content = "是否切换身份到:" + "\n" +
                            identityBean.getShowName();
                    // The switch runs only if the user confirms. The callback returns
                    // Unit.INSTANCE because it implements a Kotlin Function0.
                    CommonUtilKt.showCommonDialog(ShiftAccountActivity.this, content, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // This activity serves as both Context and callback, so success comes
                            // back through onSucess.
                            new SwitchAccountHelper(ShiftAccountActivity.this, ucenterId,ShiftAccountActivity.this).reLogin(true);
                            return Unit.INSTANCE;
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSucess() {
        // Only redraws: getView recomputes each row's marker through isCurLoginUser, while mList
        // itself is not reloaded.
        adapter.notifyDataSetChanged();
    }

    /**
     * Adapter over the identity list. Row count and items come straight from data, and each row's
     * position doubles as its id.
     */
    class ShiftAdapter extends BaseAdapter {
        List<IdentityBean> data;
        Context context;

        public ShiftAdapter(List<IdentityBean> data, Context context) {
            this.data = data;
            this.context = context;
        }

        @Override
        public int getCount() {
            return data == null ? 0 : data.size();
        }

        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            View contentView = null;
            // Recycles rows: a row is inflated and its child views cached in a ViewHolder tag only
            // when no view is offered, otherwise the cached holder is reused.
            if (view == null) {
                viewHolder = new ViewHolder();
                contentView = LayoutInflater.from(context).inflate(R.layout.ime_shift_account_activity_item, null);
                viewHolder.name = (TextView) contentView.findViewById(R.id.account_name);
                viewHolder.image = (ImageView) contentView.findViewById(R.id.account_image);
                viewHolder.select = (ImageView) contentView.findViewById(R.id.select);
                viewHolder.divider = contentView.findViewById(R.id.divider_line);
                contentView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
                contentView = view;
            }
            // Shows the select marker only on the row of the logged-in identity and hides it on
            // all others.
            ExtensionsKt.setVisibleGone(viewHolder.select, UserInfoUtilKt.isCurLoginUser(data.get(i)));// 设置选中状态
            // Divider visibility is set on every call because a recycled row may have been the
            // last one. For example, with 3 identities only row 2 hides its divider.
            if (i == data.size() - 1) {
                viewHolder.divider.setVisibility(View.GONE);
            }else{
                viewHolder.divider.setVisibility(View.VISIBLE);
            }
            viewHolder.name.setText(UserInfoUtilKt.getIdentityShowName(data.get(i)));
            UserInfoUtilKt.loadUserImg(viewHolder.image,data.get(i));

            return contentView;
        }

        /**
         * Caches a row's child views so reused rows skip the findViewById lookups.
         */
        class ViewHolder {
            TextView name;
            ImageView image;
            ImageView select;
            View divider;
        }
    }
}
