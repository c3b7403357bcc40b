/*
 * Groups one parent BaseTag with its child tags. childTags starts as an empty ArrayList so callers
 * can add to it at once, but setChildTags replaces that list with whatever is passed, null
 * included.
 */
package com.selralin.ime.vo;

import com.selralin.mgateway.vo.efeibiao.order.tag.BaseTag;

import java.util.ArrayList;
import java.util.List;

public class GroupTag {
    BaseTag baseTag;
    List<BaseTag> childTags = new ArrayList<>();

    public BaseTag getBaseTag() {
        return baseTag;
    }

    public void setBaseTag(BaseTag baseTag) {
        this.baseTag = baseTag;
    }

    public List<BaseTag> getChildTags() {
        return childTags;
    }

    public void setChildTags(List<BaseTag> childTags) {
        this.childTags = childTags;
    }
}
