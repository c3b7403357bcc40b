/*
 * Shows a modal list of shutdown causes, lets the user pick one, and passes that pick back to the
 * caller. The constructor only stores the context, list and callback, and show() builds everything
 * else. show() creates the dialog and an adapter over the same list, then attaches three listeners
 * that share the selectCase field. Tapping a row records and highlights it, confirm refuses to
 * close while nothing is picked, and cancel closes without calling back.
 */
package com.dalsalix.scan.mvp.ui.productionrecord.producing.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.dalsalix.scan.R;
import com.selralin.view.toast.SingleToast;
import com.selralin.mgateway.vo.mes.em.ShutDownCauseVo;

import java.util.List;

public class ShutDownDialog {
    Context context;
    Button commit;
    Button cancel;
    Dialog dialog;
    SingleChoicAdapter adapter;
    ListView listview;
    List<ShutDownCauseVo> resultList;
    CommitCallBack commitCallBack;

    public ShutDownDialog(Context context, List<ShutDownCauseVo> resultList, CommitCallBack commitCallBack) {
        this.context = context;
        this.resultList = resultList;
        this.commitCallBack = commitCallBack;
    }

    /**
     * Stays null until a row is tapped and is never reset, so calling show() again on the same
     * instance starts with the previous pick already set.
     */
    private ShutDownCauseVo selectCase;

    /**
     * Each call inflates a new view and creates a new Dialog and adapter, replacing whatever
     * earlier calls stored in these fields.
     */
    public void show() {
        dialog = new Dialog(context, R.style.Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_shutdowndialog,null);
        listview = (ListView) view.findViewById(R.id.listview);
        commit = (Button) view.findViewById(R.id.btnSure);
        cancel = (Button) view.findViewById(R.id.btnCancel);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
        adapter = new SingleChoicAdapter(context, resultList);
        listview.setAdapter(adapter);
        listview.setVisibility(View.VISIBLE);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (adapter != null) {
                    // The pick is read from the adapter, so position indexes the adapter's list; a
                    // null resultList gives an empty adapter with no rows to tap.
                    selectCase = adapter.getItem(position);
                    adapter.setSelectItem(position);
                }
            }
        });

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectCase == null) {
                    SingleToast.getInstance().showToast(context, "请选择暂停原因");
                } else {
                    // Dismissing before the callback means onCommit always runs with the dialog
                    // already closed.
                    dialog.dismiss();
                    commitCallBack.onCommit(selectCase);
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Invoked only from confirm and only with a non-null cause; cancel never reaches it.
     */
    public interface CommitCallBack{
        void onCommit(ShutDownCauseVo selectCase);
    }
}
