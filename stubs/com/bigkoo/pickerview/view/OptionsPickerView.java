// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), written for this project from its callers; called members only.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers one list of options in a NumberPicker (each followed by the builder's first label) and
 * hands the confirmed index to the listener, -1 when the list is empty. It opens on the last pick,
 * or the builder's setSelectOptions index.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final String label;
    private List<T> options = new ArrayList<>();
    private int selected;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String label, int selected) {
        super(context);
        this.listener = listener;
        this.label = label == null ? "" : label;
        this.selected = selected;
    }

    /**
     * Only one level is taken here; the library's setPicker also accepts second and third level
     * lists for linked wheels.
     */
    public void setPicker(List<T> options) {
        this.options = options == null ? new ArrayList<>() : options;
    }

    @Override
    protected View createPickerView() {
        NumberPicker picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (options.isEmpty()) {
            picker.setDisplayedValues(new String[]{""});
            return picker;
        }
        String[] texts = new String[options.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = options.get(i);
            String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            texts[i] = text + label;
        }
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
        return picker;
    }

    @Override
    protected void onConfirm(View pickerView) {
        int index = options.isEmpty() ? -1 : ((NumberPicker) pickerView).getValue();
        if (index >= 0) selected = index;
        if (listener != null) listener.onOptionsSelect(index, 0, 0, pickerView);
    }
}
