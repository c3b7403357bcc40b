/*
 * Serializable holder for one tag. TagListView reads its title, checked state and look to build
 * each TagView, and stores the Tag itself as that view's tag. Fields start at 0, null or false,
 * and the view code treats those values as unset.
 */
package com.selralin.ime.nonstandard.view.tagview;

import java.io.Serializable;

/**
 * One tag of a tag list: its id, title and checked state, an optional server tag id, and how its
 * view looks (background, text colour, side drawables; 0 means unset).
 */
public class Tag implements Serializable {

    /**
     * Local id chosen by the caller. Tag does not override equals, so lists and view lookups match
     * Tags by identity, not by id.
     */
    private int id;
    private String tagId;
    private String title;
    private boolean isChecked;
    /**
     * Drawable resource id. TagListView uses it only when it is greater than 0 and otherwise falls
     * back to its default background.
     */
    private int backgroundResId;
    /**
     * Colour int, applied only when not 0, so a colour whose int value is 0 cannot be set.
     */
    private int textColor;
    private int leftDrawableResId;
    private int rightDrawableResId;

    public Tag() {
    }

    public Tag(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getLeftDrawableResId() {
        return leftDrawableResId;
    }

    public int getRightDrawableResId() {
        return rightDrawableResId;
    }
}
