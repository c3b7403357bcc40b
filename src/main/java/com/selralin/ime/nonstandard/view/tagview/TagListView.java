/*
 * Builds one TagView per Tag into this flow layout and keeps mTags in the same order as the child
 * views. setTags rebuilds everything, and removeTag drops one Tag from both the list and the
 * layout. onClick first removes the tapped tag when in delete mode, then calls the listener. Tag
 * views never check themselves; their highlighted look comes from setSelected with the Tag's
 * checked state at build time.
 */
package com.selralin.ime.nonstandard.view.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.selralin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A FlowLayout of tags. Each Tag becomes a TagView whose view tag is the Tag itself, so
 * getViewByTag finds it. A checked Tag starts with its view selected; afterwards the callers set
 * the selection. In delete mode each tag shows a delete mark and a click removes it.
 */
public class TagListView extends FlowLayout implements View.OnClickListener {

    private static final int TAG_MARGIN_DP = 5;
    private static final int TAG_PADDING_HORIZONTAL_DP = 12;
    private static final int TAG_PADDING_VERTICAL_DP = 6;

    private final List<Tag> mTags = new ArrayList<>();
    private OnTagClickListener mOnTagClickListener;
    private boolean mDeleteMode = false;

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(View v) {
        if (v instanceof TagView) {
            // inflateTagView sets each view's tag to its Tag, so this cast holds for every TagView
            // this class adds.
            Tag tag = (Tag) v.getTag();
            if (mDeleteMode) {
                // Removal happens before the listener runs, so the listener gets a detached view
                // and a Tag that is no longer in getTags.
                removeTag(tag);
            }
            if (mOnTagClickListener != null) {
                mOnTagClickListener.onTagClick((TagView) v, tag);
            }
        }
    }

    private int dp(int value) {
        // applyDimension returns a float and the cast truncates it: 5 dp at density 1.5 is 7.5,
        // giving 7 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void inflateTagView(Tag tag) {
        TagView tv = new TagView(getContext());
        // Check is disabled so a tap never toggles the check box; the highlight comes only from
        // setSelected below.
        tv.setCheckEnable(false);
        tv.setText(tag.getTitle());
        tv.setTag(tag);
        tv.setPadding(dp(TAG_PADDING_HORIZONTAL_DP), dp(TAG_PADDING_VERTICAL_DP), dp(TAG_PADDING_HORIZONTAL_DP), dp(TAG_PADDING_VERTICAL_DP));
        tv.setBackgroundResource(tag.getBackgroundResId() > 0 ? tag.getBackgroundResId() : R.drawable.ime_tag_normal);
        if (tag.getTextColor() != 0) {
            tv.setTextColor(tag.getTextColor());
        }
        if (mDeleteMode) {
            // Delete mode puts the delete icon on the right and ignores the Tag's own side
            // drawables.
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ime_icon_delete_tag, 0);
        } else if (tag.getLeftDrawableResId() > 0 || tag.getRightDrawableResId() > 0) {
            tv.setCompoundDrawablesWithIntrinsicBounds(tag.getLeftDrawableResId(), 0, tag.getRightDrawableResId(), 0);
        }
        tv.setSelected(tag.isChecked());
        tv.setOnClickListener(this);

        MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(dp(TAG_MARGIN_DP), dp(TAG_MARGIN_DP), dp(TAG_MARGIN_DP), dp(TAG_MARGIN_DP));
        addView(tv, lp);
    }

    public List<Tag> getTags() {
        // Returns the live list, not a copy.
        return mTags;
    }

    /**
     * Replaces every tag shown by the given ones.
     */
    public void setTags(List<Tag> tags) {
        // Copied first because the caller may pass getTags() itself, which mTags.clear() would
        // otherwise empty before the loop runs.
        List<Tag> newTags = new ArrayList<>(tags);
        removeAllViews();
        mTags.clear();
        for (Tag tag : newTags) {
            mTags.add(tag);
            inflateTagView(tag);
        }
    }

    public View getViewByTag(Tag tag) {
        return findViewWithTag(tag);
    }

    public void removeTag(Tag tag) {
        mTags.remove(tag);
        // findViewWithTag compares view tags with equals, which for Tag is identity, so only the
        // instance that was shown is found.
        removeView(getViewByTag(tag));
    }

    /**
     * Applies to the tags shown from the next setTags on.
     */
    public void setDeleteMode(boolean deleteMode) {
        mDeleteMode = deleteMode;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    /**
     * listener for tagview click
     */
    public interface OnTagClickListener {
        void onTagClick(TagView tagView, Tag tag);
    }
}
