/*
 * An ImeActivity whose onCreate only runs the parent setup and then xUtils view injection.
 */
package com.selralin.ime.nonstandard.project.singleproject.partMode;

import android.os.Bundle;

import com.selralin.ime.selralin.ui.main.ImeActivity;

import org.xutils.x;

public class SinglePartImgFgment extends ImeActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        x.view().inject(this);

    }


}
