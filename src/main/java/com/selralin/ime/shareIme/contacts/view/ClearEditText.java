/*
 * EditText with a search icon on the left and, once it holds text, a clear icon on the right. A
 * press or release in the right-hand strip empties the field. Each constructor stores the context
 * and then calls init, which loads the clear icon and installs a watcher that rebuilds the icons
 * after every text change.
 */
package com.selralin.ime.shareIme.contacts.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.selralin.R;

/**
 * 功能：带删除按钮的EditText
 */
public class ClearEditText extends EditText {

	/**
	 * Set before init in every constructor, since init loads the clear icon through it.
	 */
	private Context mContext;
	private Drawable imgDel_Gray;

	public ClearEditText(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public void init() {
		imgDel_Gray = mContext.getResources().getDrawable(
				R.drawable.ime_edittext_clear);

		setDrawble();

		// 文本变化监听
		this.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable editable) {
				setDrawble();
			}

			@Override
			public void beforeTextChanged(CharSequence charSequence, int arg1,
										  int arg2, int arg3) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int arg1,
									  int arg2, int arg3) {
			}
		});
	}

	/**
	 * Rebuilds the left search icon on each call; the right clear icon is added only when the
	 * field has at least one character.
	 */
	public void setDrawble() {
		Drawable drawable = getResources().getDrawable(R.drawable.ime_icon_search);
		setCompoundDrawablePadding((int) getResources().getDimension(
				R.dimen.ime_uni_10));
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		setCompoundDrawables(drawable, null, null, null);
		if (length() < 1) {
			setCompoundDrawablesWithIntrinsicBounds(drawable, null, null,
					null); // 设置左上右下的图片
		} else {
			setCompoundDrawablesWithIntrinsicBounds(drawable, null,
					imgDel_Gray, null);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return super.dispatchTouchEvent(event);
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (imgDel_Gray != null
				&& (event.getAction() == MotionEvent.ACTION_UP || event
				.getAction() == MotionEvent.ACTION_DOWN)) {
			// Raw coordinates are compared with getGlobalVisibleRect, so both sides of the test
			// use window-level positions rather than view-local ones.
			int eventX = (int) event.getRawX();
			int eventY = (int) event.getRawY();
			Rect rect = new Rect();
			getGlobalVisibleRect(rect);
			// The hit zone is the rightmost ime_universal_73 of the visible bounds at full height.
			// It is tested on both down and up and also applies when the field is empty. Returning
			// true consumes the touch, so super does not handle it.
			rect.left = (int) (rect.right - getResources().getDimension(
					R.dimen.ime_universal_73));
			if (rect.contains(eventX, eventY)) {
				setText("");
				return true;
			}
		}
		return super.onTouchEvent(event);
	}
}
