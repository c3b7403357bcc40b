/*
 * Binds each handling row from the activity's shared list to an editable item view and writes user
 * edits straight back into those row objects. Quantity, remark and defect-type text changes each
 * update their row and then call OnDataChangedListener.onDataChanged, so the activity recomputes
 * totals after every keystroke. Clicking the operate type or defect type opens
 * SinglePickerActivity with the row position; the chosen value comes back through the activity's
 * onActivityResult. Deleting a row asks for confirmation first.
 */
package com.selralin.ime.purchase.inspect.defectiveType;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.bean.DefectType;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.purchase.receiveCargoList.BaseListAdapter;
import com.selralin.ime.supplier.sendCargo.base.OnDataChangedListener;
import com.selralin.ime.universal.defective.DefectiveEntity;
import com.selralin.mapi.enumeration.enmuclass.DefectiveOperateTypeMap;
import com.selralin.ime.selralin.view.view.AlertDialog;
import com.selralin.view.picker.SinglePickerActivity;

import java.util.List;

public class DefectiveTypeAdapter extends BaseListAdapter{
    OnDataChangedListener listener ;
    List<DefectiveEntity> datas;
    Activity context;
    List<DefectType> reasonList;

    /**
     * datas is kept by reference rather than copied, so removals here also change the activity's
     * list.
     */
    public DefectiveTypeAdapter (Activity context, List<DefectiveEntity>   datas , OnDataChangedListener listener,
                                 List<DefectType> reasonList) {
        this.context = context;
        this.datas = datas ;
        this.listener = listener;
        this.reasonList = reasonList;
    }

    public  List<DefectType> getReasonList(){
        return reasonList;
    }

    @Override
    public int getCount(){
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position){
        return datas == null ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position){
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent){

        ViewHolder holder = new ViewHolder();
        View view = LayoutInflater.from(context).inflate(R.layout.ime_purchase_inspect_defectivetype_item, null);
        holder.itemName = view.findViewById(R.id.itemName);
        holder.delete = view.findViewById(R.id.delete);
        holder.selectType = view.findViewById(R.id.selectType);
        holder.tv_defect_Type = view.findViewById(R.id.tv_defect_Type);
        holder.number = view.findViewById(R.id.number);
        holder.selectResend = view.findViewById(R.id.selectResend);
        holder.remark = view.findViewById(R.id.remark);

        //data赋值
        view.setTag(holder);
        holder.itemName.setText("处理方式" + (position + 1));
        // The operate type code is stored on the row, but the text shown is its description from
        // DefectiveOperateTypeMap.
        holder.selectType.setText(DefectiveOperateTypeMap.getDesc(datas.get(position).getDefectiveOperateType()));
        holder.number.setText(formatString2(datas.get(position).getReissueNum()));
        holder.selectResend.setText(datas.get(position).getUnType());
        holder.remark.setText(formatString2(datas.get(position).getUnReason()));

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteClicked(position);
            }
        });

        holder.number.addTextChangedListener(new MWatcher(holder,position));
        holder.remark.addTextChangedListener(new RemarkWatcher(holder,position));

        holder.selectType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //调用选择类型界面
                onSelectTypeClicked(position);
            }
        });
        // selectResend shows the defect type; when the picker result changes it and the list
        // rebinds, this watcher copies the text back into the row.
        holder.selectResend.addTextChangedListener(new TypeWatcher(holder,position));

        holder.tv_defect_Type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the reason picker with this row's position; the picked name comes back to
                // the activity as a new defect type.
                SinglePickerActivity.startActivity(context,reasonList,position);
            }
        });

        return view;
    }

    private void onSelectTypeClicked(int position){
        SinglePickerActivity.start(context, DefectiveOperateTypeMap.typeList, position);
    }

    /**
     * The position captured when the view was bound is removed from the shared list. The list is
     * then rebound so the remaining rows are renumbered, and the listener recomputes the totals.
     */
    private void onDeleteClicked(int position){
        AlertDialog.showDialog(this.context,"是否删除该处理方式", new AlertDialog.AlterDialogCallback() {
            @Override
            public void onPositive(AlertDialog dialog, String negativeResult) {
                datas.remove(position);
                DefectiveTypeAdapter.this.notifyDataSetChanged();
                listener.onDataChanged();
            }
        });
    }

    class ViewHolder {
        TextView itemName;
        ImageView delete;
        TextView selectType;
        TextView tv_defect_Type;
        EditText number;
        TextView selectResend;
        EditText remark;

    }

    /**
     * Keeps the row quantity as a float parsed from the text. For example "2.5" gives 2.5, while
     * empty or unparsable text such as "abc" stores 0, which getData then skips.
     */
    class MWatcher implements TextWatcher {
        int position;
        ViewHolder holder;

        public MWatcher(ViewHolder holder,int position){
            this.holder=holder;
            this.position=position;

        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if(!TextUtil.isEmpty(s)) {
                try {
                    datas.get(position).setReissueNum(Float.valueOf(s.toString()));
                } catch (NumberFormatException e) {
                    datas.get(position).setReissueNum(0f);
                }
            }else{
                datas.get(position).setReissueNum(0f);
            }
            listener.onDataChanged();
        }
    }

    /**
     * Empty remark text is stored as an empty string, never null, so setItemData copies it across
     * as "".
     */
    class RemarkWatcher implements TextWatcher {
        int position;
        ViewHolder holder;

        public RemarkWatcher(ViewHolder holder,int position){
            this.holder=holder;
            this.position=position;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if(!TextUtil.isEmpty(s)) {
                datas.get(position).setUnReason(s.toString());
            }else{
                datas.get(position).setUnReason("");
            }
            listener.onDataChanged();
        }
    }

    /**
     * Empty text becomes an empty defect type: getData drops that row, but getCommitEnable still
     * allows commit because it only checks for null.
     */
    class TypeWatcher implements TextWatcher {
        int position;
        ViewHolder holder;

        public TypeWatcher(ViewHolder holder,int position){
            this.holder=holder;
            this.position=position;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if(!TextUtil.isEmpty(s)) {
                datas.get(position).setUnType(s.toString());
            }else{
                datas.get(position).setUnType("");
            }
            listener.onDataChanged();
        }
    }
}
