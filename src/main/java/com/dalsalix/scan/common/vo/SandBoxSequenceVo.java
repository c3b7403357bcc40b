/*
 * Pairs a sandbox's code and name with its sequence number and exposes a display label built from
 * the name and the sequence.
 */
package com.dalsalix.scan.common.vo;

/**
 *  获取沙盒和序列
 */
public class SandBoxSequenceVo {
    /**
     * 沙盒编码
     */
    private String sandBoxCode;
    /**
     * 沙盒名称
     */
    private String sandBoxName;
    /**
     * 沙盒序列
     */
    private String sequenceNum;

    private String sandBoxDesc;

    public String getSandBoxCode() {
        return sandBoxCode;
    }

    public void setSandBoxCode(String sandBoxCode) {
        this.sandBoxCode = sandBoxCode;
    }

    public String getSandBoxName() {
        return sandBoxName;
    }

    public void setSandBoxName(String sandBoxName) {
        this.sandBoxName = sandBoxName;
    }

    public String getSequenceNum() {
        return sequenceNum;
    }

    /**
     * sequenceNum is a String, so the label shows it exactly as stored, including any leading
     * zeros.
     */
    public void setSequenceNum(String sequenceNum) {
        this.sequenceNum = sequenceNum;
    }

    /**
     * 由名称和序列拼成，不返回设置的值
     */
    public String getSandBoxDesc() {
        // For name "A" and sequence "3" this returns "A（3）" with full-width parentheses; a null
        // part becomes the text "null" through string concatenation.
        return sandBoxName+"（"+sequenceNum+"）";
    }

    public void setSandBoxDesc(String sandBoxDesc) {
        this.sandBoxDesc = sandBoxDesc;
    }
}
