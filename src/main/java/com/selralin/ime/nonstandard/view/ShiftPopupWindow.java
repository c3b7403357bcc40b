/*
 * Shows a filter popup with three groups of selectable tags (type, status and date), each built
 * from a string array into a TagListView. Type and status tags toggle on their own, while date
 * tags allow one selection at a time. Callers can preselect tags by title with setSelectedTags and
 * setSelectedDate. Reset clears every selection and leaves the popup open. Commit reads the
 * selected titles from the tag views, passes one list per group to the listener, then dismisses.
 * Tapping the bottom view dismisses without reporting anything. The style flag chooses blue or
 * orange drawables for the tag backgrounds and the commit button.
 */
package com.selralin.ime.nonstandard.view;

import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.selralin.R;
import com.selralin.ime.nonstandard.view.tagview.Tag;
import com.selralin.ime.nonstandard.view.tagview.TagListView;
import com.selralin.ime.nonstandard.view.tagview.TagView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 筛选tagpopuwindow
 */

public class ShiftPopupWindow extends PopupWindow implements View.OnClickListener {

    Button reset, commit;
    boolean displayBlueStyle = false;
    /**
     * status tagview
     */
    private final List<Tag> mStatusTags = new ArrayList<>();
    private Map<String, Boolean> statusMap = new HashMap<>();
    /**
     * type tagview
     */
    private final List<Tag> mTypeTags = new ArrayList<>();
    private Map<String, Boolean> typeMap = new HashMap<>();
    /**
     * date tagview
     */
    private final List<Tag> mTimeTags = new ArrayList<>();
    private Map<String, Boolean> dateMap = new HashMap<>();
    private TagListView mTypeTagListView, mStatusTagListView, mDateTagListView;
    private View typeLayout;
    ArrayList<String> selectedTypeTags;
    ArrayList<String> selectedStatusTags;
    OnCommitClickedListener listener;


    public ShiftPopupWindow(View contentView, int width,
                            int height, boolean focusable, String[] typeTagList, String[] statusTagList, String[] dateList, boolean displayBlueStyle,
                            OnCommitClickedListener listener) {
        super(contentView, width, height, focusable);
        this.listener = listener;
        // This must be assigned before the setUpData calls below, because setUpData reads the flag
        // to choose each tag's background drawable.
        this.displayBlueStyle = displayBlueStyle;
        reset = contentView.findViewById(R.id.reset);
        commit = contentView.findViewById(R.id.commit);
        typeLayout = contentView.findViewById(R.id.typeLayout);
        mTypeTagListView = contentView.findViewById(R.id.typetagview);
        mStatusTagListView = contentView.findViewById(R.id.tagview);
        mDateTagListView = contentView.findViewById(R.id.timeTagview);

        // Tapping this area only closes the popup; the listener is not called and the current
        // selections are not reported.
        contentView.findViewById(R.id.bottom).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setUpData(mTypeTagListView, mTypeTags, typeTagList);
        setUpData(mStatusTagListView, mStatusTags, statusTagList);
        setUpData(mDateTagListView, mTimeTags, dateList);

        // An empty type array hides both the list and its surrounding layout. setSelectedTags then
        // checks this GONE state and skips type preselection.
        if (typeTagList.length <= 0) {
            mTypeTagListView.setVisibility(View.GONE);
            typeLayout.setVisibility(View.GONE);
        } else {
            mTypeTagListView.setVisibility(View.VISIBLE);
            typeLayout.setVisibility(View.VISIBLE);
        }

        mTypeTagListView.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag) {
                tagView.setSelected(!tagView.isSelected());
            }
        });
        mStatusTagListView.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag) {
                tagView.setSelected(!tagView.isSelected());
            }
        });
        // date tags allow a single selection: toggle the clicked one, clear the others
        mDateTagListView.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag) {
                // The loop matches tags by title. For titles A, B and C, clicking B toggles B and
                // deselects A and C, so at most one date tag stays selected.
                for (int i = 0; i < mDateTagListView.getTags().size(); i++) {
                    if (tag.getTitle().equals(mDateTagListView.getTags().get(i).getTitle())) {
                        tagView.setSelected(!tagView.isSelected());
                    } else {
                        mDateTagListView.getViewByTag(mDateTagListView.getTags().get(i)).setSelected(false);
                    }
                }
            }
        });


        if (displayBlueStyle) {
            commit.setBackgroundDrawable(getContentView().getResources().getDrawable(R.drawable.ime_selector_bg_blue_deepblue));
        } else {
            commit.setBackgroundDrawable(getContentView().getResources().getDrawable(R.drawable.ime_selector_bg_orange_deeporange));
        }

        reset.setOnClickListener(this);
        commit.setOnClickListener(this);
    }

    /**
     * Clears the visual selection of every tag in all three groups and empties the title maps.
     * commit reads selection from the views, not from the maps.
     */
    private void resetTagListview() {
        for (int i = 0; i < mTypeTagListView.getTags().size(); i++) {
            mTypeTagListView.getViewByTag(mTypeTagListView.getTags().get(i)).setSelected(false);
        }
        typeMap.clear();
        for (int i = 0; i < mStatusTagListView.getTags().size(); i++) {
            mStatusTagListView.getViewByTag(mStatusTagListView.getTags().get(i)).setSelected(false);
        }
        statusMap.clear();
        for (int i = 0; i < mDateTagListView.getTags().size(); i++) {
            mDateTagListView.getViewByTag(mDateTagListView.getTags().get(i)).setSelected(false);
        }
        dateMap.clear();
    }

    /**
     * The map works as a set of wanted titles. Each tag whose title is in the list is selected,
     * and every other tag is deselected. For tags [A, B, C] and list [C], only C ends up selected.
     */
    private void initSelectedStatus(TagListView tagView, Map<String, Boolean> map, ArrayList<String> tags) {
        map.clear();
        for (int i = 0; i < tags.size(); i++) {
            map.put(tags.get(i), true);
        }

        for (int i = 0; i < tagView.getTags().size(); i++) {
            if (map.containsKey(tagView.getTags().get(i).getTitle())) {
                tagView.getViewByTag(tagView.getTags().get(i)).setSelected(true);
            } else {
                tagView.getViewByTag(tagView.getTags().get(i)).setSelected(false);
            }
        }
    }

    /**
     * Tag ids are the array indexes, so for ["x", "y"] the ids are 0 and 1. The backing list is
     * cleared and refilled before it is handed to the view.
     */
    private void setUpData(TagListView tagView, List<Tag> mTagList, String[] mData) {
        mTagList.clear();
        for (int i = 0; i < mData.length; i++) {
            Tag tag = new Tag();
            tag.setId(i);
            if (displayBlueStyle) {
                tag.setBackgroundResId(R.drawable.ime_selector_bg_shiftgrid_item_blue);
            } else {
                tag.setBackgroundResId(R.drawable.ime_selector_bg_shiftgrid_item);
            }
            tag.setTitle(mData[i]);
            mTagList.add(tag);
        }
        tagView.setTags(mTagList);
    }

    /**
     * A state from 0 to 3 picks one fixed title. Any other value leaves the list empty, so every
     * date tag is deselected. A title selects a tag only if it exactly matches an entry of the
     * date array passed to the constructor.
     */
    public void setSelectedDate(int state) {
        ArrayList<String> stringArrayList = new ArrayList<>();

        switch (state) {
            case 3:
                stringArrayList.add("全部");
                break;
            case 2:
                stringArrayList.add("一年内");
                break;
            case 1:
                stringArrayList.add("三个月内");
                break;
            case 0:
                stringArrayList.add("一个月内");
                break;
        }
        initSelectedStatus(mDateTagListView, dateMap, stringArrayList);
    }

    /**
     * The lists are stored by reference. Type tags are preselected only when the type section is
     * visible.
     */
    public void setSelectedTags(ArrayList<String> selectedTypeTags, ArrayList<String> selectedStausTags) {
        this.selectedStatusTags = selectedStausTags;
        this.selectedTypeTags = selectedTypeTags;
        if (mTypeTagListView.getVisibility() != View.GONE) {
            initSelectedStatus(mTypeTagListView, typeMap, this.selectedTypeTags);
        }
        initSelectedStatus(mStatusTagListView, statusMap, this.selectedStatusTags);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.reset) {
            resetTagListview();
        } else if (id == R.id.commit) {
            if (listener != null) {
                // Each list holds the selected titles of one group, in tag order. A group with
                // nothing selected gives an empty list.
                listener.onCommited(getSelectedTags(mTypeTagListView),getSelectedTags(mStatusTagListView),getSelectedTags(mDateTagListView));
            }
            // The popup is dismissed on commit even when no listener is set.
            dismiss();
        }
    }

    /**
     * Selection is read from each tag's view state. For tags [A, B, C] with A and C selected, the
     * result is [A, C].
     */
    private ArrayList<String> getSelectedTags(TagListView tagView) {
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < tagView.getTags().size(); i++) {
            if (tagView.getViewByTag(tagView.getTags().get(i)).isSelected()) {
                strings.add(tagView.getTags().get(i).getTitle());
            }
        }
        return strings;
    }

    public interface OnCommitClickedListener {
        void onCommited(ArrayList<String> typetags, ArrayList<String> statustags, ArrayList<String> datetags);
    }
}
