/*
 * Picks a quantity unit: start builds one UnitEntity per QuantityUnit constant, the wheel shows
 * each description, and the chosen entity comes back as JSON under result code 6.
 */
package com.selralin.view.picker;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selralin.ime.vo.UnitEntity;
import com.selralin.mgateway.enumeration.efeibiao.QuantityUnit;

import java.util.ArrayList;
import java.util.List;

public class PartUnitPickerActivity extends BasePickerActivity {
    public static void start(Activity activity, int position) {
        List<Object> ts = new ArrayList<>();
        for (QuantityUnit item : QuantityUnit.values()) {
            UnitEntity unitEntity = new UnitEntity();
            // The stored code is the constant's toString and the label its getDesc, so the
            // returned entity carries both.
            unitEntity.setQuantityUnit(item.toString());
            unitEntity.setDesc(item.getDesc());
            ts.add(unitEntity);
        }
        Intent intent = new Intent(activity, PartUnitPickerActivity.class);
        intent.putExtra("datas", JSON.toJSONString(ts));
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, 1);
    }
    @Override
    public void initTypeReference() {
        super.initTypeReference();
        // Parsing as UnitEntity lets the instanceof check in getItemText2 match, so rows show
        // descriptions rather than toString output.
        typeReference = new TypeReference<List<UnitEntity>>() {
        };
    }
    @Override
    public <T> CharSequence getItemText2(T entity) {
        if (entity instanceof UnitEntity) {
            return ((UnitEntity) entity).getDesc();
        }else {
            return entity.toString();
        }
    }

    @Override
    public int getResultCode() {
        return 6;
    }
}
