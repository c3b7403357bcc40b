/*
 * Shows one editable row per batch work item in a ListView. Each row has a control number, an
 * operation name, and three quantity fields for completed, scrapped and repair amounts, plus two
 * photo buttons that open the defect cause chooser. getView fills each recycled row from the
 * item's operation object and tags each field with its row position. A touch on a field records
 * that row and field as the focus target, and gaining focus attaches the matching text watcher,
 * which writes the typed number into the item at focusLine. A scroll listener makes those writes
 * skip while the list is moving.
 */
package com.dalsalix.scan.mvp.ui.multiplerecord.completion;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalix.scan.R;
import com.dalsalix.scan.common.vo.BatchWorkItemReportVo;
import com.dalsalix.scan.common.vo.CauseDetailVo;
import com.dalsalix.scan.common.vo.UnitCode;
import com.dalsalix.scan.mvp.ui.productionrecord.completion.defect.DefectCauseChooseActivity;
import com.dalsalix.scan.util.ExtensionsKt;
import com.selralin.mgateway.vo.mes.pp.ProductionOperationVo;
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkDefectCauseVo;

import java.util.ArrayList;
import java.util.List;

public class MultipleCommitAdapter extends BaseAdapter implements View.OnTouchListener, View.OnFocusChangeListener {

    /**
     * Used to inflate rows, to reach the input method service and current focus, and to start the
     * chooser activity.
     */
    Activity context;
    /**
     * Kept by reference, so quantities typed into a row change the caller's items directly.
     */
    List<BatchWorkItemReportVo> data;
    ListView listView;
    UnitCode unitCode = new UnitCode();
    /**
     * Row position of the last touched field; it stays -1 until the first touch, and every watcher
     * ignores edits while it is -1.
     */
    int focusLine = -1;
    /**
     * Which field in the focused row: 0 completed, 1 scrapped, 2 repair. getView uses this with
     * focusLine to give focus back after a row is redrawn.
     */
    int focusIndex = 0;
    /**
     * False while the list scrolls; the watchers check it and skip writing to the model then.
     */
    boolean canEdit = true;

    public MultipleCommitAdapter(Activity context, List<BatchWorkItemReportVo> list, ListView listView) {
        this.context = context;
        this.data = list;
        this.listView = listView;
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // State 0 is SCROLL_STATE_IDLE; touch scrolling and flinging both turn edits off
                // until the list stops.
                if (i == 0) {
                    canEdit = true;
                } else {
                    canEdit = false;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data == null ? null : data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id.
        return data == null ? 0 : i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflates a row and creates its holder only when there is no view to reuse; a recycled
        // view brings its holder in the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.multiple_commit_adapter, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        //设置输入框光标移动
        holder.et1.setOnTouchListener(this);
        holder.et1.setOnFocusChangeListener(this);
        // Each field carries two tags: the plain tag is the row position that onTouch copies into
        // focusLine, and the viewtag key holds the holder that watchers refresh. Both are reset on
        // every call because a recycled view may now show a different position.
        holder.et1.setTag(position);
        holder.et1.setTag(R.id.viewtag, holder);
        holder.et2.setOnTouchListener(this);
        holder.et2.setOnFocusChangeListener(this);
        holder.et2.setTag(position);
        holder.et2.setTag(R.id.viewtag, holder);
        holder.bad_editext.setOnTouchListener(this);
        holder.bad_editext.setOnFocusChangeListener(this);
        holder.bad_editext.setTag(position);
        holder.bad_editext.setTag(R.id.viewtag, holder);

        // Every item must have an operation object; it is read here without a null check.
        ProductionOperationVo productionOperationVo = data.get(position).getProductionOperationVo();
        holder.id.setText(productionOperationVo.getProductionControlNum());
        holder.name.setText(productionOperationVo.getOperationText());
        // A null or non-positive quantity shows as an empty field rather than "0"; a stored 5.0
        // shows as "5.0", because the Double is concatenated with a string.
        if (productionOperationVo.getCompletedQuantity() == null || productionOperationVo.getCompletedQuantity() <= 0) {
            holder.et1.setText("");
        } else {
            holder.et1.setText(productionOperationVo.getCompletedQuantity() + "");
        }
        if (productionOperationVo.getScrappedQuantity() == null || productionOperationVo.getScrappedQuantity() <= 0) {
            holder.et2.setText("");
        } else {
            holder.et2.setText(productionOperationVo.getScrappedQuantity() + "");
        }
        if (productionOperationVo.getRepairQuantity() == null || productionOperationVo.getRepairQuantity() <= 0) {
            holder.bad_editext.setText("");
        } else {
            holder.bad_editext.setText(productionOperationVo.getRepairQuantity() + "");
        }
        // Only the field matching focusLine and focusIndex takes focus, with the cursor placed
        // after its text; the other fields clear focus so a recycled view doesn't keep focus from
        // the row it showed before. Example: after a touch on row 3's scrapped field, focusLine is
        // 3 and focusIndex is 1, so redrawing row 3 focuses et2.
        if (position == focusLine && focusIndex == 0) {
            holder.et1.requestFocus();
            if (!TextUtils.isEmpty(holder.et1.getText() + "")) {
                holder.et1.setSelection(holder.et1.getText().toString().length());
            }
        } else {
            holder.et1.clearFocus();
        }
        if (position == focusLine && focusIndex == 1) {
            holder.et2.requestFocus();
            if (!TextUtils.isEmpty(holder.et2.getText() + "")) {
                holder.et2.setSelection(holder.et2.getText().toString().length());
            }
        } else {
            holder.et2.clearFocus();
        }
        if (position == focusLine && focusIndex == 2) {
            holder.bad_editext.requestFocus();
            if (!TextUtils.isEmpty(holder.bad_editext.getText() + "")) {
                holder.bad_editext.setSelection(holder.bad_editext.getText().toString().length());
            }
        } else {
            holder.bad_editext.clearFocus();
        }
        // Sets the photo buttons from the item's current quantities and cause lists.
        refreshRepairAndPhoto(position, holder);
        // A new listener is made on each call so it holds this row's position and field index.
        holder.et1.setOnEditorActionListener(new MEditorActionListener(position, 0));
        holder.et2.setOnEditorActionListener(new MEditorActionListener(position, 1));
        holder.bad_editext.setOnEditorActionListener(new MEditorActionListener(position, 2));
        // photo edits the scrapped causes and bad_photo the repair causes of this row.
        holder.photo.setOnClickListener(v -> {
            toDefectActivity(position, false);
        });
        holder.bad_photo.setOnClickListener(v -> {
            toDefectActivity(position, true);
        });

        return view;
    }

    class ViewHolder {
        @BindView(R.id.id)
        TextView id;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.et1)
        EditText et1;
        @BindView(R.id.edittext2)
        EditText et2;
        @BindView(R.id.bad_editext)
        EditText bad_editext;
        @BindView(R.id.photo)
        ImageView photo;
        @BindView(R.id.bad_photo)
        ImageView bad_photo;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 输入框获取焦点监听
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A watcher is attached only while a field has focus, so text that getView sets on fields
        // without focus reaches no watcher. The view id picks which of the three watchers is added
        // or removed.
        EditText editText = (EditText) v;
        if (hasFocus) {
            if (v.getId() == R.id.et1) {
                editText.addTextChangedListener(mTextWatcher);
            } else if (v.getId() == R.id.edittext2) {
                editText.addTextChangedListener(mTextWatcher2);
            } else if (v.getId() == R.id.bad_editext) {
                editText.addTextChangedListener(mTextWatcher3);
            }
        } else {
            if (v.getId() == R.id.et1) {
                editText.removeTextChangedListener(mTextWatcher);
            } else if (v.getId() == R.id.edittext2) {
                editText.removeTextChangedListener(mTextWatcher2);
            } else if (v.getId() == R.id.bad_editext) {
                editText.removeTextChangedListener(mTextWatcher3);
            }
        }
    }

    /**
     * Holder of the row last touched; the scrapped and repair watchers pass it to
     * refreshRepairAndPhoto so that row's photo buttons update.
     */
    ViewHolder mHolder;

    /**
     * 输入框触摸监听
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the finger-up records the target. The listener runs before the field's own touch
        // handling, so focusLine and mHolder are set before the focus change attaches a watcher.
        // Returning false leaves the event to the field, so it still takes focus and places the
        // cursor.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            EditText editText = (EditText) v;
            focusLine = (int) editText.getTag();
            if (v.getId() == R.id.et1) {
                focusIndex = 0;
            } else if (v.getId() == R.id.edittext2) {
                focusIndex = 1;
            } else if (v.getId() == R.id.bad_editext) {
                focusIndex = 2;
            }
            mHolder = (ViewHolder) editText.getTag(R.id.viewtag);
        }
        return false;
    }

    /**
     * Completed quantity watcher; it never refreshes the photo buttons because they don't depend
     * on this value.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (focusLine == -1 || !canEdit) {
                return;
            }
            // The target item comes from focusLine, not from the field's own position tag, so the
            // write depends on onTouch having recorded the row.
            BatchWorkItemReportVo itemVo = (BatchWorkItemReportVo) getItem(focusLine);

            if (TextUtils.isEmpty(s.toString())) {
                // Clearing the field stores 0.0. Text that is not a number yet, such as a lone "."
                // or "-", also reads as 0.0.
                itemVo.getProductionOperationVo().setCompletedQuantity(0.0);
            } else {
                itemVo.getProductionOperationVo().setCompletedQuantity(ExtensionsKt.toDoubleNum(s.toString()));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private TextWatcher mTextWatcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (focusLine == -1 || !canEdit) {
                return;
            }
            BatchWorkItemReportVo itemVo = (BatchWorkItemReportVo) getItem(focusLine);
            if (TextUtils.isEmpty(s.toString())) {
                // Clearing resets a nonzero scrapped quantity to 0.0 and refreshes the row; a null
                // or zero value is left as it is, so null stays null.
                if (itemVo.getProductionOperationVo().getScrappedQuantity() != null && itemVo.getProductionOperationVo().getScrappedQuantity() != 0.0) {
                    itemVo.getProductionOperationVo().setScrappedQuantity(0.0);
                    refreshRepairAndPhoto(focusLine, mHolder);
                }
            } else {
                // The refresh runs only when the value moves away from null or zero, because that
                // is when the photo button can change. Example: typing "1" then "12" refreshes
                // once, on "1".
                boolean needRefresh = itemVo.getProductionOperationVo().getScrappedQuantity() == null || itemVo.getProductionOperationVo().getScrappedQuantity() == 0.0;
                itemVo.getProductionOperationVo().setScrappedQuantity(ExtensionsKt.toDoubleNum(s.toString()));
                if (needRefresh) {
                    refreshRepairAndPhoto(focusLine, mHolder);
                }
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private TextWatcher mTextWatcher3 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (focusLine == -1 || !canEdit) {
                return;
            }
            BatchWorkItemReportVo itemVo = (BatchWorkItemReportVo) getItem(focusLine);
            if (TextUtils.isEmpty(s.toString())) {
                // Unlike the scrapped watcher, this one also resets a stored 0.0 and refreshes;
                // only a null repair quantity is left untouched.
                if (itemVo.getProductionOperationVo().getRepairQuantity() != null) {
                    itemVo.getProductionOperationVo().setRepairQuantity(0.0);
                    refreshRepairAndPhoto(focusLine, mHolder);
                }
            } else {
                // Refresh only on the first value entered after null or zero.
                boolean needRefresh = itemVo.getProductionOperationVo().getRepairQuantity() == null || itemVo.getProductionOperationVo().getRepairQuantity() == 0.0;
                itemVo.getProductionOperationVo().setRepairQuantity(ExtensionsKt.toDoubleNum(s.toString()));
                if (needRefresh) {
                    refreshRepairAndPhoto(focusLine, mHolder);
                }
            }


        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * photo is enabled only when the scrapped quantity is above 0, and shown selected only if
     * scrapped causes also exist. bad_photo is enabled when the repair quantity is above 0 and
     * selected whenever repair causes exist, whatever the quantity. Example: scrapped 2 with an
     * empty cause list gives an enabled, unselected photo.
     */
    private void refreshRepairAndPhoto(int position, ViewHolder holder) {
        // Does nothing when no holder is given.
        if (holder == null) {
            return;
        }
        ProductionOperationVo productionOperationVo = data.get(position).getProductionOperationVo();
        boolean hasScrapped = productionOperationVo.getScrappedQuantity() != null && productionOperationVo.getScrappedQuantity() > 0;
        if (hasScrapped) {
            holder.photo.setEnabled(true);
        } else {
            holder.photo.setEnabled(false);
        }
        holder.bad_photo.setEnabled(productionOperationVo.getRepairQuantity() != null && productionOperationVo.getRepairQuantity() > 0);
        holder.bad_photo.setSelected((data.get(position).getRepairCauseDetailVos() != null && data.get(position).getRepairCauseDetailVos().size() > 0));
        if (!hasScrapped || data.get(position).getScrappedCauseDetailVos() == null || data.get(position).getScrappedCauseDetailVos().size() == 0) {
            holder.photo.setSelected(false);
        } else {
            holder.photo.setSelected(true);
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为null
        if (imm.isActive() && context.getCurrentFocus() != null) {
            // Hides the keyboard only when a view in the activity has focus and is attached to a
            // window. HIDE_NOT_ALWAYS leaves it up if it was shown with SHOW_FORCED.
            if (context.getCurrentFocus().getWindowToken() != null) {
                //隐藏软键盘
                imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    class MEditorActionListener implements TextView.OnEditorActionListener {

        public MEditorActionListener(int position, int index) {
            this.position = position;
            this.index = index;
        }

        int position;
        int index;

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean isResult = false;
            // The IME search action, or a hardware Enter key-down, counts as done: the keyboard is
            // hidden and true consumes the action. Any other action returns false and gets the
            // field's default handling. The event is null for IME actions, hence the check.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null
                    && event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                isResult = true;
                hintKeyBoard();
            }
            return isResult;
        }
    }

    private void toDefectActivity(int position, boolean isRepair) {
        // When the item has no cause list, the chooser gets a new empty list that is not stored on
        // the item.
        List<CauseDetailVo> defectCauseVos = isRepair ?
                data.get(position).getRepairCauseDetailVos() == null ? new ArrayList<>() : data.get(position).getRepairCauseDetailVos() :
                data.get(position).getScrappedCauseDetailVos() == null ? new ArrayList<>() : data.get(position).getScrappedCauseDetailVos();
        ReportWorkDefectCauseVo vo = new ReportWorkDefectCauseVo();
        vo.setProductionControlNum(data.get(position).getProductionOperationVo().getProductionControlNum());//生产订单号
        vo.setProcessOperationId(Long.valueOf(data.get(position).getProductionOperationVo().getProcessOperationId()));//生产订单指令工序ID
        // Passes the row position and whichever quantity matches the chosen kind, repair or
        // scrapped, along with the item's control number and operation id.
        DefectCauseChooseActivity.start(context, vo, defectCauseVos, position, isRepair,
                isRepair ? data.get(position).getProductionOperationVo().getRepairQuantity() : data.get(position).getProductionOperationVo().getScrappedQuantity());
    }
}
