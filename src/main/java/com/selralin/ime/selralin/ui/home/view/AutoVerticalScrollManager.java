/*
 * Rotates a list of notification items through two stacked rows inside a vertical LinearLayout,
 * one item at a time. initViews inflates the two rows and fills the top one with item 0. A message
 * to the handler, posted by startAnimationDelayed, runs startAnimation: it fills the lower row
 * with the next item, slides both rows up by one item height, then swaps the two row references
 * and posts the next message 3 s later. The loop repeats until stopAnimation removes the pending
 * message. The current position is kept both in index and in each row's tag, and the list, the
 * rows and index are shared by every step.
 */
package com.selralin.ime.selralin.ui.home.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.baselibrary.TextViewUtil;
import com.selralin.mgateway.vo.notification.v2.PmPageBean;

import java.util.ArrayList;
import java.util.List;

public class AutoVerticalScrollManager {
    private static AutoVerticalScrollManager instance;
    Context context;
    TextView view1;
    TextView view2;
    LinearLayout parent;
    int index = 0;
    /**
     * Replaced by initViews or setDatas; the next cycle always reads whatever list is held here.
     */
    List<PmPageBean> datas = new ArrayList();
    int itemHeight;
    /**
     * Any message starts one cycle, whatever its what value, but only what == 1 is posted and
     * removed. The no-argument Handler runs on the looper of the thread that builds the manager.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            startAnimation();
        }
    };

    private AutoVerticalScrollManager(Context context) {
        this.context = context;
        itemHeight = (int) context.getResources().getDimension(R.dimen.ime_uni_108); // 设置item的高度
    }

    /**
     * Only the first call builds the instance, so its itemHeight is kept; each call hands it the
     * caller's context, so the views it inflates belong to the current screen, not a destroyed one.
     */
    public static AutoVerticalScrollManager getInstance(Context context) {
        if (instance == null) {
            instance = new AutoVerticalScrollManager(context);
        }
        instance.context = context;
        return instance;
    }

    /**
     * Must run before the first cycle, and datas must hold at least one item, because
     * resetView1(0) reads item 0. Each row gets a height of exactly itemHeight, which is also the
     * distance one slide moves it.
     */
    public void initViews(LinearLayout parent, List<PmPageBean> datas) {
        this.parent = parent;
        this.datas = datas;
        parent.setOrientation(LinearLayout.VERTICAL);// 设置为VERTICAL，用于做上下移动切换的动画
        this.parent.removeAllViews();

        // Inflated with a null root, so the layout root's own size attributes are not applied; the
        // LayoutParams passed to addView set the size instead.
        view1 = (TextView) LayoutInflater.from(context).inflate(R.layout.vertical_textview_model, null);
        view2 = (TextView) LayoutInflater.from(context).inflate(R.layout.vertical_textview_model, null);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
        this.parent.addView(view1, layoutParams);
        this.parent.addView(view2, layoutParams);

        resetView1(0);
    }

    public List<PmPageBean> getDatas(){
        return datas;
    }

    /**
     * Swaps the list only; the rows keep their text until the next cycle reads the new list
     * through view1's tag.
     */
    public void setDatas(List<PmPageBean> datas){
        this.datas = datas;
    }

    public LinearLayout getParent(){
        return parent;
    }

    /**
     * Maps the item's app name to a left icon; any name outside the five handled here gets the
     * generic notice icon.
     */
    private int getDrawableIdByAppname(PmPageBean msgDetailVo) {
        String appname = msgDetailVo.getAppName();
        //appname:FEIBIAO/TMGC/DRAW/WEIKE/USERCENTER
        if (appname.equals("FEIBIAO")) return R.drawable.icon_fb;
        else if (appname.equals("USERCENTER")) return R.drawable.icon_yhzx;
        else if (appname.equals("TMGC")) return R.drawable.icon_tmgc;
        else if (appname.equals("DRAW")) return R.drawable.icon_tzy;
        else if (appname.equals("WEIKE")) return R.drawable.icon_zk;
        else return R.drawable.me_icon_notice;
    }

    /**
     * Picks the item after the one in view1 and wraps to the start. With three items and view1
     * tagged 2, index becomes 3, wraps to 0, and view2 shows item 0 tagged 0. It does nothing with
     * one item or none.
     */
    private void resetView2() {
        if (datas.size()>1) {
            if(view1.getTag()==null) resetView1(index);
            else index = (int) view1.getTag();
            index++;
            if (index >= datas.size()) index = 0;
            // The text is set plainly first, and the helper then gets the same text together with
            // the app's icon.
            view2.setText(getFormatText(datas.get(index).getContent() + ""));
            TextViewUtil.showTextWithDrawableLeft(context, view2, getFormatText(datas.get(index).getContent() + ""), context.getResources().getDrawable(getDrawableIdByAppname(datas.get(index))));
            view2.setTag(index);
        }
    }

    /**
     * Requires 0 <= i < datas.size(); the tag written here is what resetView2 reads to find the
     * next item.
     */
    private void resetView1(int i) {
        view1.setText(getFormatText(datas.get(i).getContent()+""));
        TextViewUtil.showTextWithDrawableLeft(context,view1,getFormatText(datas.get(i).getContent()+""),context.getResources().getDrawable(getDrawableIdByAppname(datas.get(i))));
        view1.setTag(i);
    }

    /**
     * Strips <b>, </b> and <br/> only when <br/> or <b> appears, so "a<b>b</b>" gives "ab". A
     * string that holds only </b> is returned unchanged.
     */
    private String getFormatText(String origin) {
        if(origin.contains("<br/>") || origin.contains("<b>"))
            return origin.replaceAll("<b>","").replaceAll("<br/>","").replaceAll("</b>","");
        return origin;
    }


    // 开启动画
    private void startAnimation() {
        // A single item is redrawn in view1 and no message is posted again, so rotation ends here
        // until something schedules it.
        if(datas.size()==1){
            resetView1(0);
            return;
        }
        resetView2();
        // 上移
        ObjectAnimator move1 = ObjectAnimator.ofFloat(view1, "Y", 0, 0 - itemHeight);
        ObjectAnimator move2 = ObjectAnimator.ofFloat(view2, "Y", itemHeight, 0);
        AnimatorSet animatorSet = new AnimatorSet();// 组合动画
        animatorSet.setDuration(500);
        animatorSet.play(move1).with(move2);// 两个动画同时开始

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                TextView tmp = view2;// 当view1和view2移动到一定位置后，交换他们的位置，然后重新设置view2的内容，如此反复
                view2 = view1;
                view1 = tmp;
                // Each cycle is a 500 ms slide followed by a 3000 ms pause, so a new item shows
                // about every 3.5 s.
                handler.sendEmptyMessageDelayed(1,3000);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();
    }

    public void startAnimationDelayed(){
        // Clearing the pending tick first means two calls in a row still leave only one tick
        // queued.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1,3000);
    }

    public void stopAnimation(){
        // Only the queued tick is removed; an animation that is already running still finishes,
        // and its end listener posts the next tick.
        handler.removeMessages(1);
    }
}
