/*
 * Fills a three-column home grid with fixed tiles, each pairing an icon resource with a label from
 * a string array, and turns a tap into navigation. A tap calls onclick with the tile position,
 * which starts an in-app activity, opens a web page in WebActivity through toH5, or launches
 * another installed app and falls back to its web page. The drawable array, the label array and
 * the case numbers in onclick are all indexed by the same position, so their order must match.
 */
package com.selralin.ime.selralin.view.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selralin.R;
import com.selralin.ime.selralin.view.WebActivity;
import com.selralin.ime.information.activity.InfomationActivity;
import com.selralin.ime.nonstandard.activity.NonstandardActivity;

public class HomeGridAdapter extends BaseAdapter {
    Context context;
    /**
     * The array has nine entries, so the grid has nine tiles; the final -1 marks a blank tile that
     * getView shows empty and disabled.
     */
    private int[] drawable = {R.drawable.ime_home_icon_transaction, R.drawable.ime_home_icon_factory, R.drawable.ime_home_icon_teambition, R.drawable.ime_home_icon_information, R.drawable.ime_home_icon_question, R.drawable.ime_home_icon_share, R.drawable.ime_home_icon_saas, R.drawable.ime_home_icon_part, -1};
    private String[] label;
    private int itemWidth;

    public HomeGridAdapter(Activity context) {
        this.context = context;
        this.label = context.getResources().getStringArray(R.array.ime_home_label);
        WindowManager wm = context.getWindowManager();
        // Each tile is a square whose side is one third of the display width minus one pixel; on a
        // 1080-pixel-wide screen that is 1080 / 3 - 1 = 359.
        this.itemWidth = (wm.getDefaultDisplay().getWidth() / 3) - 1;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        // The count comes from the drawable array, not the label array.
        return this.drawable.length;
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return this.label[position];
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.ime_home_grid_item, null);
            holder.btn_nonstandard = (LinearLayout) convertView.findViewById(R.id.btn_nonstandard);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.label = (TextView) convertView.findViewById(R.id.label);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // These params are applied on every bind, so every tile, recycled or new, is a square of
        // itemWidth.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.itemWidth, this.itemWidth);
        holder.btn_nonstandard.setLayoutParams(params);
        // Android resource ids are positive, so this test separates the eight active tiles from
        // the -1 placeholder.
        if (this.drawable[position] > 0) {
            holder.icon.setImageDrawable(this.context.getResources().getDrawable(this.drawable[position]));
            holder.label.setText(this.label[position]);
            holder.btn_nonstandard.setEnabled(true);
            holder.btn_nonstandard.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.ime_selector_layoutbg_white_gray));
            // A new listener is attached on each bind and captures this position, so a recycled
            // view navigates for the tile it now shows.
            holder.btn_nonstandard.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    HomeGridAdapter.this.onclick(position);
                }
            });
        } else {
            // The placeholder clears any icon and label left from a recycled view and disables the
            // tile so it cannot be tapped.
            holder.icon.setImageDrawable(null);
            holder.label.setText("");
            holder.btn_nonstandard.setEnabled(false);
            holder.btn_nonstandard.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.ime_shape_drawable_white));
        }
        return convertView;
    }

    class ViewHolder {
        LinearLayout btn_nonstandard;
        ImageView icon;
        TextView label;

        ViewHolder() {
        }
    }

    /**
     * Positions follow the drawable array; position 8, the blank tile, and any other value fall to
     * default and do nothing.
     */
    private void onclick(int position) {
        switch (position) {
            case 0:
                Intent nonstandardIntent = new Intent(this.context, NonstandardActivity.class);
                this.context.startActivity(nonstandardIntent);
                return;
            case 1:
                toH5("https://www.vendor.example/tpf/", "示例工坊透明工厂");
                return;
            case 2:
                // Position 2 launches a separate app when its package is installed and otherwise
                // opens that service's web page.
                if (isAppInstalled(this.context, "com.teambition.teambition.deployment")) {
                    startAPP("com.teambition.teambition.deployment");
                    return;
                } else {
                    toH5("https://www.vendor.example/teambition/", "Teambition示例工坊");
                    return;
                }
            case 3:
                Intent infomationIntent = new Intent(this.context, InfomationActivity.class);
                this.context.startActivity(infomationIntent);
                return;
            case 4:
                toH5("https://bbs.vendor.example/question/", "技术问答");
                return;
            case 5:
                toH5("https://bbs.vendor.example/share", "智道分享");
                return;
            case 6:
                toH5("https://www.vendor.example/cess/", "设备备件云");
                return;
            case 7:
                toH5("http://part.vendor.example/index.html?pcomSession=OK", "自动化部件");
                return;
            default:
                return;
        }
    }

    /**
     * Passes the address and the page title to WebActivity through the url and title extras.
     */
    public void toH5(String url, String title) {
        Intent intent = new Intent(this.context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        this.context.startActivity(intent);
    }

    /**
     * Returns true only when the package manager finds the package; a NameNotFoundException is
     * printed and gives false.
     */
    private boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * Starts the package's launch intent; any exception during lookup or start is caught and shows
     * a long toast instead.
     */
    public void startAPP(String appPackageName) {
        try {
            Intent intent = this.context.getPackageManager().getLaunchIntentForPackage(appPackageName);
            this.context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this.context, "没有安装", Toast.LENGTH_LONG).show();
        }
    }
}
