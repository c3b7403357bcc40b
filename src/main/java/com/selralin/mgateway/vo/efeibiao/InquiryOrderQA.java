/*
 * Holds one Q&A entry on an inquiry order, which can be tied to one item, together with the member
 * who wrote it and a qaType number. The order and the member are each held both as an id string
 * and as an object, and no setter checks that the two agree.
 */
package com.selralin.mgateway.vo.efeibiao;

public class InquiryOrderQA extends BaseEntity {
    private String qaId;    //问答Id
    private String inquiryOrderId;  //询价单Id
    private InquiryOrder inquiryOrder;  //询价单
    private String inquiryOrderItemId;  //询价单明细Id
    /**
     * partName and lineNumber are plain copies stored here; nothing reads them from an
     * InquiryOrderItem, so they keep their set values even if the item changes.
     */
    private String partName;    //零件名称
    private Integer lineNumber; //询价单明细行号
    private String memberId;    //会员id
    private Member member;  //会员信息
    private String content; //回答内容
    /**
     * An Integer, so it can be null; compare it with equals rather than ==, which checks identity
     * for Integer objects outside the small cached range.
     */
    private Integer qaType; //问答类型
    private String relatedFlag;

    public String getQaId() {
        return qaId;
    }

    public void setQaId(String qaId) {
        this.qaId = qaId;
    }

    public String getInquiryOrderId() {
        return inquiryOrderId;
    }

    public void setInquiryOrderId(String inquiryOrderId) {
        this.inquiryOrderId = inquiryOrderId;
    }

    public InquiryOrder getInquiryOrder() {
        return inquiryOrder;
    }

    public void setInquiryOrder(InquiryOrder inquiryOrder) {
        this.inquiryOrder = inquiryOrder;
    }

    public String getInquiryOrderItemId() {
        return inquiryOrderItemId;
    }

    public void setInquiryOrderItemId(String inquiryOrderItemId) {
        this.inquiryOrderItemId = inquiryOrderItemId;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public Integer getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(Integer lineNumber) {
        this.lineNumber = lineNumber;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getQaType() {
        return qaType;
    }

    public void setQaType(Integer qaType) {
        this.qaType = qaType;
    }

    public String getRelatedFlag() {
        return relatedFlag;
    }

    public void setRelatedFlag(String relatedFlag) {
        this.relatedFlag = relatedFlag;
    }
}
