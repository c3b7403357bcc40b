/*
 * Plain base holder for tree nodes. Each node points up through parentId, so the tree is built
 * from parent links, not from child lists.
 */
package com.selralin.mgateway.vo.efeibiao;

/**
 * Base of the entities kept as a tree (materials, competences): a name, the parent's id and the
 * sort order among siblings.
 */
public class BaseTreeEntity {

    private String name;
    private String parentId;
    /**
     * Boxed, so it can be null when no sort order is given.
     */
    private Integer sortNo;

    /**
     * Leaves all three fields null.
     */
    public BaseTreeEntity() {
    }

    public BaseTreeEntity(String name, String parentId, Integer sortNo) {
        this.name = name;
        this.parentId = parentId;
        this.sortNo = sortNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public Integer getSortNo() {
        return sortNo;
    }

    public void setSortNo(Integer sortNo) {
        this.sortNo = sortNo;
    }
}
