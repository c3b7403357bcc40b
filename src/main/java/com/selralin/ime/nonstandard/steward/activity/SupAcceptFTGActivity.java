/*
 * Reuses the parent screen's whole behaviour, declaring the same layout through ContentView.
 */
package com.selralin.ime.nonstandard.steward.activity;

import com.selralin.R;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.ime_activity_sup_accept_ttg)
public class SupAcceptFTGActivity extends SupAcceptTTGActivity {



}
