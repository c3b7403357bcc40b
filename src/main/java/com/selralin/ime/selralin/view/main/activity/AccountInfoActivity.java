/*
 * Shows the logged-in account's picture, its name and a key/value list of profile details, all
 * read from the result held in ImeCache. A user type of "NORMAL" selects personal data (head
 * image, Person fields, the normal-user key array); any other type uses the member's
 * EnterpriseInfo, its logo and the enterprise key array. The inner adapter builds its value array
 * once in its constructor, and getView pairs it by position with the key array. Clicking the
 * logout view hands off to ImeLogoutHelper.
 */
package com.selralin.ime.selralin.view.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.login.helper.ImeLogoutHelper;
import com.selralin.ime.nonstandard.view.InnerListView;
import com.selralin.mgateway.vo.efeibiao.EnterpriseInfo;
import com.selralin.mgateway.vo.efeibiao.Person;
import com.selralin.ime.vo.Sex;

import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_selralin_activity_accountinfo)
public class AccountInfoActivity extends ImeActivity {

	/**
	 * Avatar options: the loading placeholder is shown both while loading and on failure, scaled
	 * center-crop with corner radius 10.
	 */
	public static ImageOptions userimageOptions = new ImageOptions.Builder()
			.setLoadingDrawableId(R.drawable.ime_image_loadingdrawable_bg)
			.setFailureDrawableId(R.drawable.ime_image_loadingdrawable_bg)
			.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
			.setRadius(10).build();


	/**
	 * Same as the user options except that a failed load shows the company test drawable.
	 */
	public static ImageOptions companyimageOptions = new ImageOptions.Builder()
			.setLoadingDrawableId(R.drawable.ime_image_loadingdrawable_bg)
			.setFailureDrawableId(R.drawable.ime_test_company)
			.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
			.setRadius(10).build();

	@ViewInject(R.id.listlayout)
	LinearLayout listlayout;

	@ViewInject(R.id.logout)
	TextView logOut;

	@ViewInject(R.id.listview)
	InnerListView listView;

	@ViewInject(R.id.image_head)
	ImageView imageView;

	@ViewInject(R.id.account)
	TextView account;

	String[] enterPriseKey = new String[]{"所属公司", "所属部门", "工艺", "地址", "联系方式"};
	String[] normalKey = new String[]{};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		x.view().inject(this);

		// With no cached result nothing is bound, so the image and account text keep their layout
		// defaults.
		if (ImeCache.getResult() != null) {
			// equals is called on getUserType(), so a cached result must carry a non-null user
			// type.
			if (ImeCache.getResult().getUserType().equals("NORMAL")) {
				x.image().bind(imageView, ImeCache.getResult().getHeadImg(), userimageOptions);
				account.setText(ImeCache.getResult().getAccountName());
			} else {
				Log.i("getHeadImg", "getHeadImg = " + ImeCache.getResult().getMember().getEnterpriseInfo().getLogoImg());
				x.image().bind(imageView, ImeCache.getResult().getMember().getEnterpriseInfo().getLogoImg(), companyimageOptions);
				account.setText(ImeCache.getResult().getMember().getAccountName());
			}
		}

		// The adapter constructor reads ImeCache.getResult() without a null check, so it is only
		// created behind this guard.
		if (ImeCache.getResult() != null) {
			AccountInfoAdapter accountInfoAdapter = new AccountInfoAdapter(this);
			listView.setAdapter(accountInfoAdapter);
		}


	}

	@Event(type = View.OnClickListener.class, value = R.id.logout)
	private void onLogOutLicked(View v) {
		ImeLogoutHelper.logout(this, true);
	}


	class AccountInfoAdapter extends BaseAdapter {
		Context context;
		String[] value;
		String[] key;

		public AccountInfoAdapter(Context context) {
			this.context = context;
			// Each key resource array must have as many entries as the value array built beside
			// it: getCount uses key.length while getItem and getView index value, which holds six
			// entries for normal users and five for enterprises.
			if (ImeCache.getResult().getUserType().equals("NORMAL")) {
				key = context.getResources().getStringArray(R.array.array_normal_user_key);
				Person person = ImeCache.getResult().getPerson();
				// Each field is turned into text and the word "null" stripped, so missing parts
				// become empty; e.g. year 1990 with null month and day gives "1990-null-null",
				// which becomes "1990-null" and then "1990". Sex goes through the Sex enum's
				// description.
				value = new String[]{("" + person.getRealName()).replace("null", ""), person.getSex() == null ? "" : Sex.valueOf(person.getSex()).getDesc(), (person.getBirthdayY() + "-" + person.getBirthdayM() + "-" + person.getBirthdayD()).replace("null-", "").replace("-null", "").replace("null", "").trim(), (person.getProvince() + " " + person.getCity()).replace("null", ""), ("" + person.getCompany()).replace("null", ""), ("" + person.getPhoneNumber()).replace("null", "")};
			} else {
				key = context.getResources().getStringArray(R.array.array_enterprise_user_key);
				EnterpriseInfo info = ImeCache.getResult().getMember().getEnterpriseInfo();
				String tags = info.getTechnologys();
				// Drops the first character and turns dots into spaces, e.g. ".a.b" becomes "a b";
				// null or one-character strings pass through unchanged.
				if (tags != null && tags.length() > 1)
					tags = info.getTechnologys().substring(1, info.getTechnologys().length()).replace(".", " ");
				// The second slot is always empty, so that row renders as the dash placeholder.
				value = new String[]{info.getEnterpriseName(), "", tags, (info.getProvince() + " " + info.getCity()).replace("null", ""), info.getTel()};
			}


		}

		@Override
		public int getCount() {
			return key.length;
		}

		@Override
		public Object getItem(int position) {
			return value[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each call inflates a new row and ignores convertView, so the holder is never reused
			// between rows.
			View view = LayoutInflater.from(context).inflate(R.layout.ime_item_accountinfo, null);
			ViewHolder holder = new ViewHolder();
			holder.key = (TextView) view.findViewById(R.id.key);
			holder.value = (TextView) view.findViewById(R.id.value);
			holder.key.setText(key[position]);
			// Null or blank (after trim) values show "——" in the b1b1b1 colour; real values use
			// the 202020 colour.
			if (value[position] != null && value[position].trim().length() != 0) {
				holder.value.setTextColor(getResources().getColor(R.color.ime_color_universal_202020));
				holder.value.setText(value[position]);
			} else {
				holder.value.setTextColor(getResources().getColor(R.color.ime_color_universal_b1b1b1));
				holder.value.setText("——");
			}

			return view;
		}


		class ViewHolder {

			TextView key;
			TextView value;
		}

	}
}
