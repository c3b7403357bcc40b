/*
 * Android input filter that lets only digits in, refuses a further 0 while the field reads as
 * zero, and caps the value at Integer.MAX_VALUE.
 */
package com.selralin.ime.nonstandard.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Function: 自定义InputFilter过滤器实现类 <br/>
 * Reason:   只能输入无符号整形数值 <br/>
 */
public class UnsignIntegerFilter implements InputFilter {
	Pattern mPattern = Pattern.compile("([0-9])*");
	private static final String ZERO = "0";
	private static final int MAX_VALUE = Integer.MAX_VALUE; // 最大输入值

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
							   Spanned dest, int dstart, int dend) {
		String content=source.toString();
		String currentContent=dest.toString();
		long resultI = 0;
		//验证删除等按键
		if (TextUtils.isEmpty(content)) {
			return "";
		}
		Matcher matcher = mPattern.matcher(source);
		if (!matcher.matches()) {
			return "";
		} else {
			//当前值为0时不允许再输入0
			if (ZERO.equals(content)&&!currentContent.equals("")&&Float.valueOf(currentContent)==0) {
				return "";
			}
		}

		// The input is appended to the end of the current text whatever the cursor position. A
		// string too long for a long fails to parse, leaving resultI at 0, so the input passes.
		try {
			String resultC = currentContent + content;
			resultI = Long.parseLong(resultC);
		} catch (Exception e) {
		}

		//这里进行输入值的最大值判定
		if (resultI > MAX_VALUE) {
			return dest.subSequence(dstart, dend);
		} else {
			return dest.subSequence(dstart, dend) + content;
		}
	}
}
