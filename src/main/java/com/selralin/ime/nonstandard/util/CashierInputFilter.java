package com.selralin.ime.nonstandard.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Function: 金额输入的自定义InputFilter过滤器实现类 <br/>
 * Reason:   只能输入无符号数字,可含小数点后两位，例如1.25 <br/>
 */
public class CashierInputFilter implements InputFilter {
	Pattern mPattern = Pattern.compile("([0-9]|\\.)*");
	private static final String POINTER = ".";
	private static final String ZERO = "0";
	private static final int POINTER_LENGTH = 2;//只能输入保留2位的小数
	private static final int MAX_VALUE = Integer.MAX_VALUE; // 最大输入值

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
							   Spanned dest, int dstart, int dend) {
		String content = source.toString();
		String currentContent = dest.toString();

		//验证删除等按键
		if (TextUtils.isEmpty(content)) {
			return "";
		}
		Matcher matcher = mPattern.matcher(source);

		if (currentContent.contains(POINTER)) {
			if (!matcher.matches()) {
				return "";
			} else {
				if (POINTER.equals(source)) { // 只允许一个小数点
					return "";
				}

				//验证小数精度是否正确
				int index = currentContent.indexOf(POINTER);
				int length = dend - index;
				if (length > POINTER_LENGTH) {
					return dest.subSequence(dstart, dend);
				}
			}
		} else {
			if (!matcher.matches()) {
				return "";
			} else {
				//第一个字符是小数点 错误
				if (POINTER.equals(source) && TextUtils.isEmpty(currentContent)) {
					return "";
				}
				//当前值为0时不允许再输入0
				if (ZERO.equals(content) && !currentContent.equals("") && Float.valueOf(currentContent) == 0) {
					return "";
				}
			}
		}
		double resultD = 0;
		try {
			resultD = Double.parseDouble(currentContent + content);
		} catch (Exception e) {
		}

		//这里进行输入值的最大值判定
		if (resultD > MAX_VALUE) {
			return dest.subSequence(dstart, dend);
		} else {
			return dest.subSequence(dstart, dend) + content;
		}
	}
}
