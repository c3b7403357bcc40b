/*
 * Reuses the base picker to choose a quotation template: the list is parsed as QuotationTemplate
 * objects, each row shows the template name, and the chosen one is returned as JSON with the
 * inherited result code 2.
 */
package com.selralin.view.picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selralin.mgateway.vo.efeibiao.quotationTemplate.QuotationTemplate;

import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class MouldPickerActivity extends BasePickerActivity {
    @ViewInject(R.id.title)
    TextView title;
    /**
     * @param activity 当前活动
     * @param datas    显示的数据
     * @param position 业务含义数据的位置
     */
    public static void start(Activity activity, List<Object> datas, int position) {
        // Same as the base start but targets this class; a static method hides rather than
        // overrides, so callers must call it on MouldPickerActivity.
        Intent intent = new Intent(activity, MouldPickerActivity.class);
        intent.putExtra("datas", JSON.toJSONString(datas));
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // title is bound by the view injection inside super.onCreate, so this must come after that
        // call.
        title.setText("请选择报价模板");
    }

    @Override
    public void initTypeReference() {
        super.initTypeReference();
        typeReference = new TypeReference<List<QuotationTemplate>>() {
        };
    }

    @Override
    public <T> CharSequence getItemText2(T entity) {
        if (entity instanceof QuotationTemplate) {
            return ((QuotationTemplate) entity).getQuotationTemplateName();
        }else {
            return entity.toString();
        }
    }

}
