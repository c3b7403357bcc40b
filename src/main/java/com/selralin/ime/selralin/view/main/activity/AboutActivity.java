/*
 * Shows the installed app's version name, prefixed with "V", on an about screen; xUtils applies
 * the annotated layout and binds the text view, which must happen before it is filled.
 */
package com.selralin.ime.selralin.view.main.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.ui.main.ImeActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_selralin_activity_about)
public class AboutActivity extends ImeActivity {

	@ViewInject(R.id.version)
	TextView version;


	@ViewInject(R.id.versionname)
	TextView versionname;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the @ViewInject fields; without it versionname stays null and the next line
		// throws.
		x.view().inject(this);
		versionname.setText("V"+getAppInfo());
	}


    /**
     * Reads versionName for this package from the PackageManager; any exception is swallowed and
     * the method returns null.
     */
    private  String  getAppInfo() {
        try {
            String pkName = this.getPackageName();
            String versionName = this.getPackageManager().getPackageInfo(
                    pkName, 0).versionName;
            int versionCode = this.getPackageManager()
                    .getPackageInfo(pkName, 0).versionCode;
            return versionName;
        } catch (Exception e){}
        return null;
    }
}
