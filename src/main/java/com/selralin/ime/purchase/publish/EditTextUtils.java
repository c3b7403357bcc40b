/*
 * Switches an EditText between two alignments depending on whether it holds text. The empty-state
 * look is applied at once and then again after every change through a TextWatcher.
 */
package com.selralin.ime.purchase.publish;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

public class EditTextUtils {
	/**
	 * 用于根据EditText输入框 内容是否为空 设置自动调整左右对齐
	 *
	 * @param mEditText
	 */
	public static void setEditTextGravity(final EditText mEditText) {
		//设置默认布局
		mEditText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
		//设置默认RTL
		mEditText.setTextDirection(View.TEXT_DIRECTION_RTL);
		//匹配改变后设置属性
		mEditText.addTextChangedListener(new TextWatcher() {

			// Left empty because only the final text matters here, but the interface still
			// requires both callbacks.
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				//为空的话设置左对齐(RTL)
				if (TextUtils.isEmpty(s.toString())) {
					// Repeats the initial settings, so deleting all the text restores exactly the
					// look the field had before any input.
					mEditText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
					mEditText.setTextDirection(View.TEXT_DIRECTION_RTL);
				} else {
					//不为空的话设置右对齐(LTR)
					mEditText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
					mEditText.setTextDirection(View.TEXT_DIRECTION_LTR);
				}

			}
		});
	}
}
