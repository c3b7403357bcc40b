/*
 * Wraps a platform alert dialog in a custom layout with a title, a message, an optional second
 * message, a hidden wheel picker and two text buttons. The constructor builds and shows the dialog
 * at once, and the static helpers then fill in the message and button listeners, so every helper
 * puts a dialog on screen as soon as it is called. Positive clicks report to the callback and then
 * dismiss. Negative clicks only dismiss, except in the AlterDialogCallback2 form, which also calls
 * onNegative.
 */
package com.selralin.ime.selralin.view.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.view.wheelView.spinnerwheel.WheelVerticalView;
import com.selralin.view.wheelView.spinnerwheel.adapters.ArrayWheelAdapter;

public class AlertDialog
{
    Context context;
    android.app.AlertDialog ad;
    TextView titleView, messageView, secondMsg;
    TextView positiveButton, negativeButton;
    Spinner spinner;
    LinearLayout content;
    LinearLayout spinnerlayout;
    TextView hint;
    WheelVerticalView wheelview;

    public AlertDialog(Context context)
    {
        this.context = context;
        // Clearing these focus flags and asking for a visible soft input state lets the keyboard
        // open for editable views in the custom layout.
        ad = new android.app.AlertDialog.Builder(context).create();
        ad.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        ad.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // show() comes before setContentView because the platform dialog installs its own content
        // when it is first shown. Setting the layout afterwards replaces that content, so the
        // later findViewById calls find the custom views.
        ad.show();
        Window window = ad.getWindow();
        window.setContentView(R.layout.ime_alertdialog);
        titleView = (TextView) window.findViewById(R.id.title);
        messageView = (TextView) window.findViewById(R.id.message);
        secondMsg = (TextView) window.findViewById(R.id.message2);
        positiveButton = (TextView) window.findViewById(R.id.positive_btn);
        negativeButton = (TextView) window.findViewById(R.id.negative_btn);
        spinner = (Spinner) window.findViewById(R.id.spinner);
        content = (LinearLayout) window.findViewById(R.id.content);
        spinnerlayout = (LinearLayout) window.findViewById(R.id.spinnerlayout);
        hint = (TextView) window.findViewById(R.id.hint);
        wheelview = (WheelVerticalView) window.findViewById(R.id.wheelview);
        // The wheel and the spinner row start hidden, so plain message dialogs show only text and
        // buttons; only the wheel form turns them on.
        wheelview.setVisibility(View.GONE);
        wheelview.setVisibleItems(3);
        spinnerlayout.setVisibility(View.GONE);
    }

    /**
     * Shows a wheel picker filled from the string array resource dataid, starting on item 0, with
     * hint as the message. On confirm, the text of the current item goes to the callback before
     * the dialog closes; cancel closes it without a callback.
     */
    public static void showDialog(final Context context, String hint, int dataid, final AlterDialogCallback callback)
    {
        final AlertDialog alertDialog = new AlertDialog(context);
        alertDialog.spinnerlayout.setVisibility(View.VISIBLE);
        alertDialog.spinner.setVisibility(View.GONE);
        alertDialog.wheelview.setVisibility(View.VISIBLE);
        alertDialog.setMessage(hint);
        // If dataid does not name a string array, getStringArray throws
        // Resources.NotFoundException while the dialog is already showing, before its buttons are
        // set.
        String[] dataArray = context.getResources().getStringArray(dataid);

        final ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(context, dataArray);
        adapter.setTextSize(16);
        adapter.setTextColor(context.getResources().getColor(R.color.ime_color_universal_202020));
        adapter.setTextTypeface(Typeface.DEFAULT);
        alertDialog.wheelview.setViewAdapter(adapter);
        alertDialog.wheelview.setCurrentItem(0);
        alertDialog.setPositiveButton("确定", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String text = adapter.getItemText(alertDialog.wheelview.getCurrentItem()).toString();
                // The callback runs before dismiss, so it gets the dialog while it is still open
                // and can read or change it.
                callback.onPositive(alertDialog, text);
                alertDialog.dismiss();
            }
        });
        alertDialog.setNegativeButton("取消", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                alertDialog.dismiss();
            }
        });
    }

    public static void showDialog(Context context, String message, String button1, String button2, final AlterDialogCallback callback)
    {
        final AlertDialog alertDialog = new AlertDialog(context);
        // Message dialog with caller-chosen button labels. The positive callback receives an empty
        // string, and the second button just closes the dialog.
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton(button1, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                callback.onPositive(alertDialog, "");
                alertDialog.dismiss();
            }
        });
        alertDialog.setNegativeButton(button2, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Both buttons report to the callback. A forced dialog cannot be closed by back or an outside
     * touch, only by a button.
     */
    public static void showDialog(Context context, String message, String button1, String button2, boolean force, final AlterDialogCallback2 callback)
    {
        final AlertDialog alertDialog = new AlertDialog(context);
        alertDialog.ad.setCancelable(!force);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton(button1, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                callback.onPositive(alertDialog, "");
                alertDialog.dismiss();
            }
        });
        alertDialog.setNegativeButton(button2, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                callback.onNegative();
                alertDialog.dismiss();
            }
        });
    }

    /*
    * 支持二级消息
    * */
    public static void showDialog(Context context, String message, String secondmsg, String button1, String button2, final AlterDialogCallback callback)
    {
        final AlertDialog alertDialog = new AlertDialog(context);
        alertDialog.setMessage(message);
        // The second message view is made visible only in this form; the other forms leave it as
        // the layout defines it.
        alertDialog.secondMsg.setVisibility(View.VISIBLE);
        alertDialog.secondMsg.setText(secondmsg);
        alertDialog.setPositiveButton(button1, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                callback.onPositive(alertDialog, "");
                alertDialog.dismiss();
            }
        });
        alertDialog.setNegativeButton(button2, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                alertDialog.dismiss();
            }
        });
    }

    /*
    * 显示两个按钮的提示信息
    * */
    public static void showDialog(Context context, String message, final AlterDialogCallback callback)
    {
        // The labels are fixed to the confirm and cancel text, and the callback receives an empty
        // string.
        final AlertDialog alertDialog = new AlertDialog(context);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton("确定", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                callback.onPositive(alertDialog, "");
                alertDialog.dismiss();
            }
        });
        alertDialog.setNegativeButton("取消", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                alertDialog.dismiss();
            }
        });

    }

    public static void singleButtonDialog(final Context context, int resid, final AlterDialogCallback callback)
    {
        // Loads the message from a string resource and hides the negative button, leaving a single
        // confirm button that calls the callback and then closes.
        final AlertDialog alertDialog = new AlertDialog(context);
        alertDialog.setMessage(context.getResources().getString(resid));
        alertDialog.setPositiveButton("确定", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                callback.onPositive(alertDialog, "");
                alertDialog.dismiss();
            }
        });
        alertDialog.negativeButton.setVisibility(View.GONE);  //只有一个按钮
    }

    /**
     * The resource form with the message given as text. A null callback lets the button just
     * close the dialog.
     */
    public static void singleButtonDialog(final Context context, String message, final AlterDialogCallback callback)
    {
        final AlertDialog alertDialog = new AlertDialog(context);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton("确定", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (callback != null) callback.onPositive(alertDialog, "");
                alertDialog.dismiss();
            }
        });
        alertDialog.negativeButton.setVisibility(View.GONE);
    }

    /**
     * The title and message setters only change text and leave visibility as the layout sets it.
     */
    public void setTitle(int resId)
    {
        titleView.setText(resId);
    }

    public void setTitle(String title)
    {
        titleView.setText(title);
    }

    public void setMessage(int resId)
    {
        messageView.setText(resId);
    }

    public void setMessage(String message)
    {
        messageView.setText(message);
    }

    /**
     * Replaces any earlier listener on the button. Clicks on these custom views do not close the
     * dialog by themselves, so the listener must call dismiss.
     */
    public void setPositiveButton(String title, View.OnClickListener onClickListener)
    {
        positiveButton.setText(title);
        positiveButton.setOnClickListener(onClickListener);
    }

    public void setNegativeButton(String title, View.OnClickListener onClickListener)
    {
        negativeButton.setText(title);
        negativeButton.setOnClickListener(onClickListener);
    }

    public void dismiss()
    {
        ad.dismiss();
    }

    public interface AlterDialogCallback
    {
        /**
         * spiner carries the selected wheel text in the wheel form and an empty string in every
         * other form.
         */
        void onPositive(AlertDialog dialog, String spiner);
    }

    /**
     * Used only by the showDialog form that takes force, where the negative button also reports to
     * the caller.
     */
    public interface AlterDialogCallback2
    {
        void onPositive(AlertDialog dialog, String spiner);

        void onNegative();
    }

}
