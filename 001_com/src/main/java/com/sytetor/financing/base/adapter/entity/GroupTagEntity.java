/*
 * Adds a long tag id and a tag name to the inherited int type. Both are plain fields with no
 * checks: the id starts at 0 and the name at null.
 */
package com.sytetor.financing.base.adapter.entity;

public class GroupTagEntity extends BaseRvData {

    /**
     * 标签id
     */
    private long tagId;

    /**
     * 标签名称
     */
    private String tagName;

    public GroupTagEntity() {
    }

    public long getTagId() {
        return tagId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
