/*
 * Lays out tags in a FlowLayout. Each tag is inflated from a layout that holds a TagView and a
 * badge image. The Tag models live in mTags, and each TagView carries its Tag as its view tag, so
 * getViewByTag can find the view for a model. TagView clicks go to onTagClick, badge clicks go to
 * onBadgeClick only while edit mode is on, and check changes are written back to the Tag before
 * listeners are notified. Edit mode and the badge icon decide badge visibility when a tag is
 * inflated, so they must be set before addTag or setTags.
 */
package com.selralin.ime.nonstandard.view.dadgeTagview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.selralin.R;
import com.selralin.ime.nonstandard.view.tagview.FlowLayout;
import com.selralin.ime.nonstandard.view.tagview.Tag;
import com.selralin.ime.nonstandard.view.tagview.TagView;

import java.util.ArrayList;
import java.util.List;

public class BadgeListView extends FlowLayout implements View.OnClickListener {

    private final List<Tag> mTags = new ArrayList<>();
    private OnTagClickListener mOnTagClickListener;
    private OnTagCheckedChangedListener mOnTagCheckedChangedListener;
    private int mTagViewBackgroundResId;
    private int mTagViewTextColorResId;
    private boolean mIsEditMode = false;
    private Drawable badgeIcon;


    public BadgeListView(Context context) {
        super(context);
        init();
    }

    public BadgeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BadgeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {

    }

    @Override
    public void onClick(View v) {
        if (v instanceof TagView) {
            // This is the Tag that inflateTagView attached to the view with setTag.
            Tag tag =  (Tag)v.getTag();
            if (mOnTagClickListener != null) {
                mOnTagClickListener.onTagClick((TagView) v, tag);
            }
        }
    }

    private void inflateTagView(final Tag tag, boolean checkEnable) {
        // The inflated root is the wrapper that gets added to this layout, so the TagView's parent
        // is the wrapper and not this list. removeTag relies on that.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ime_badge_tag, null);
        TagView tv = view.findViewById(R.id.tagValue);
        tv.setText(tag.getTitle());
        tv.setTag(tag);
        ImageView badge = view.findViewById(R.id.badge);

        // Once this branch runs, the field holds a positive default, so the branch runs at most
        // once per list.
        if (mTagViewBackgroundResId <= 0) {
            mTagViewBackgroundResId = R.drawable.ime_tag_normal;
            tv.setBackgroundColor(getResources().getColor(R.color.ime_color_universal_b1b1b1));
        }
        tv.setCheckEnable(checkEnable);

        // the badge is shown in edit mode or for checked tags
        if (mIsEditMode || tag.isChecked()) {
            if (badgeIcon != null) {
                badge.setImageDrawable(badgeIcon);
            }
            badge.setVisibility(VISIBLE);
            // Edit mode is checked again when the badge is clicked, so a badge shown for a checked
            // tag does nothing outside edit mode. The TagView argument is always null here.
            badge.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIsEditMode && mOnTagClickListener != null) {
                        mOnTagClickListener.onBadgeClick(null, tag);
                        Log.i("mOnTagClickListener", "tag = " + tag.getId());
                    }
                }
            });
        } else {
            badge.setVisibility(INVISIBLE);
        }

        /**
         * backgroundResId
         */
        if (tag.getBackgroundResId() > 0) {
            tv.setBackgroundResource(tag.getBackgroundResId());
        }else {
            tv.setBackgroundColor(getResources().getColor(R.color.ime_color_universal_f1f1f1));
        }

        // A text colour of 0 leaves the layout's default colour.
        if (tag.getTextColor() != 0) {
            tv.setTextColor(tag.getTextColor());
        }

        // A zero id on one side means no drawable on that side, so a tag with only a right icon
        // passes 0 for the left.
        if (tag.getLeftDrawableResId() > 0 || tag.getRightDrawableResId()>0) {
            tv.setCompoundDrawablesWithIntrinsicBounds(tag.getLeftDrawableResId(), 0, tag.getRightDrawableResId(), 0);
        }

        /**
         * click listener for tagview
         */
        tv.setOnClickListener(this);

        /**
         * checked changed listener for tagview
         */
        tv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The model is updated before the listener runs, so the listener sees the new
                // checked state on itemData.
                tag.setChecked(isChecked);
                if (mOnTagCheckedChangedListener != null) {
                    mOnTagCheckedChangedListener.onTagCheckedChanged((TagView) buttonView, tag);
                }
            }
        });

        addView(view);
    }

    public void addTag(int id, String title) {
        addTag(id, title, false);
    }

    public void addTag(int id, String title, boolean checkEnable) {
        Tag tag = new Tag(id, title);
        addTag(tag, checkEnable);
    }

    public void addTag(Tag tag) {
        addTag(tag, false);
    }

    public void addTag(Tag tag, boolean checkEnable) {
        // The model is added before its view, so mTags and the child order stay in step.
        mTags.add(tag);
        inflateTagView(tag, checkEnable);
    }

    public void addTags(List<Tag> tags) {
        addTags(tags, false);
    }

    public void addTags(List<Tag> tags, boolean checkEnable) {
        for (int i = 0; i < tags.size(); i++) {
            addTag(tags.get(i), checkEnable);
        }
    }

    public List<Tag> getTags() {
        return mTags;
    }

    public View getViewByTag(Tag tag) {
        // Returns the TagView inside the wrapper whose view tag equals the given Tag, or null if
        // there is none.
        return findViewWithTag(tag);
    }

    public void removeTag(Tag tag) {
        this.mTags.remove(tag);
        View view = getViewByTag(tag);
        // Climbs from the TagView to the ancestor that is a direct child of this layout, for
        // example TagView to wrapper. Removing the wrapper also removes the badge.
        while (view != null && view.getParent() instanceof View && view.getParent() != this) {
            view = (View) view.getParent();
        }
        this.removeView(view);
    }

    public void setEditMode(boolean isEditMode) {
        // Badge visibility for tags already inflated does not change, but their badge clicks check
        // this value when clicked.
        this.mIsEditMode = isEditMode;
    }

    public void setOnTagCheckedChangedListener(OnTagCheckedChangedListener listener) {
        this.mOnTagCheckedChangedListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.mOnTagClickListener = listener;
    }

    public void setTagViewBackgroundRes(int resId) {
        this.mTagViewBackgroundResId = resId;
    }

    public void setTagViewTextColorRes(int resId) {
        this.mTagViewTextColorResId = resId;
    }

    public void setTags(List<? extends Tag> tags) {
        setTags(tags, false);
    }

    public void setTags(List<? extends Tag> tags, boolean checkEnable) {
        // All views are removed and the model list is cleared before the given tags are added in
        // order. The given list itself is not kept.
        removeAllViews();
        this.mTags.clear();
        for (int i = 0; i < tags.size(); i++) {
            addTag(tags.get(i), checkEnable);
        }
    }

    public void setBadgeIcon(Drawable badgeDrawable) {
        this.badgeIcon = badgeDrawable;
    }

    /**
     * listener for tagview click
     */
    public interface OnTagClickListener {
        void onTagClick(TagView tag, Tag itemData);

        void onBadgeClick(TagView tag, Tag itemData);
    }

    /**
     * listener for tagview checkchanged
     */
    public interface OnTagCheckedChangedListener {
        void onTagCheckedChanged(TagView tag, Tag itemData);
    }

}
