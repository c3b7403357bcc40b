package com.selralin.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.ui.MainActivity;
import com.selralin.ime.ui.purchase.activity.PurchaseHomeActivity;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Walks the order jobs from the program's start: the order tab of the purchaser's or supplier's home. */
final class Orders {

    private Orders() {
    }

    /** Launcher, log in, the home's e-feibiao tile, the role (R.id.purchase / R.id.supplier): that role's home. */
    static <T extends Activity> ActivityController<T> openHome(String account, String password, int role, Class<T> home)
            throws Exception {
        ActivityController<MainActivity> main = Gateway.startAndLogIn(account, password);
        main.get().findViewById(R.id.feibiaoLayout1).performClick();
        AlertDialog roles = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        roles.getWindow().findViewById(role).performClick();
        ActivityController<T> opened = Gateway.next(main, home);
        Gateway.waitForAnswers();
        return opened;
    }

    static ActivityController<PurchaseHomeActivity> openPurchaseHome() throws Exception {
        return openHome("purchaser", "purchase123", R.id.purchase, PurchaseHomeActivity.class);
    }

    /** A home's order tab (tab: R.id.btn_purchaser / R.id.tab_order), once its rows have come. */
    static RecyclerView openOrderTab(Activity home, int tab) throws Exception {
        home.findViewById(tab).performClick();
        Gateway.waitUntil(() -> list(home) != null && list(home).getChildCount() > 0);
        Gateway.waitForAnswers();
        return list(home);
    }

    /** The shown order list of a home (the tab's recycler view that is shown). */
    static RecyclerView list(Activity home) {
        for (View view : Gateway.views(home.getWindow().getDecorView(), v -> v instanceof RecyclerView && v.isShown()
                && v.getId() == R.id.recyclerView)) {
            RecyclerView list = (RecyclerView) view;
            if (list.getChildCount() > 0 && rowOf(list, "TO11") != null) {
                return list;
            }
        }
        return null;
    }

    /** The row whose order number holds that text, or null. */
    static View rowOf(RecyclerView list, String orderCode) {
        Gateway.layOut(list, 720, 6000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView code = list.getChildAt(i).findViewById(R.id.tv_left_top);
            if (code != null && code.getText().toString().contains(orderCode)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
