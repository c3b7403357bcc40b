/*
 * Holds one rating that one enterprise gives another over a single order, as a mutable bean
 * extending BaseEntity with a private field and a plain get/set pair for each value. The source
 * fields record who gives the rating and the target fields record who receives it. The order
 * appears only as id, title and code strings, not as a linked object. Supplier-side and
 * purchaser-side score groups sit side by side, and nothing in the bean ties either group to
 * commentType, so callers decide which group to fill and keep every range consistent.
 */
package com.selralin.mgateway.vo.efeibiao.comment;

import com.selralin.mgateway.vo.efeibiao.BaseEntity;

import java.math.BigDecimal;

/**
 * 评论实体
 */
public class Comment extends BaseEntity {

	/**
	 * 评论ID
	 */
	private String commentId;// uuid

	/**
	 * targetEnterpriseName is stored beside the id rather than looked up from it, so the two must
	 * be set together or they can disagree.
	 */
	private String targetEnterpriseId;
	private String targetEnterpriseName;
	private String orderId;// 订单ID
	private String orderTitle;// 订单标题
	private String orderCode;// 订单编号
	/**
	 * Held as a String, so compare with equals("1") or equals("2"); the setter accepts any other
	 * value as well.
	 */
	private String commentType;// 1:供应商向采购商评论2:采购商向供应商评论
	private String content;// 文本内容
	/**
	 * BigDecimal keeps decimal scores exact; scale and range are left to whoever sets the value.
	 */
	private BigDecimal supplierSyntheticScore;// 综合分数 供应商

	/**
	 * The three suStart values are per-criterion stars next to supplierSyntheticScore, which is
	 * not computed from them here; EnterpriseComment lists quality and packaging in the opposite
	 * order, so map the criteria by their labels, not by index.
	 */
	private BigDecimal suStart1;// 交货时间满足要求3:满足要求2:供货周期不满足所需3:送货超时（备注：5星）
	private BigDecimal suStart2;// 包装满足要求3:满足要求2:有轻伤部分包包装不当，产生货损1:严重货损（备注：5星）
	private BigDecimal suStart3;// 质量满足要求满足要求2:使用中发现次品不影响使用1:次品影响或则不能使用（备注：5星）
	private BigDecimal purchaseSyntheticScore;// 综合评分采购商

	/**
	 * buStart1 to buStart3 pair with purchaseSyntheticScore as the other group, and again no total
	 * is derived in this class.
	 */
	private BigDecimal buStart1;// 货款支付超时 采购商向供应商不评价星

	private BigDecimal buStart2;// 退货率高(次品，轻缺陷）不能逾期 采购商向供应商不评价星

	private BigDecimal buStart3;// 货单错误 采购商向供应商不评价星

	/**
	 * sourceMemberId has no target counterpart, so only the rating side records a member.
	 */
	private String sourceEnterpriseId;
	private String sourceEnterpriseName;
	private String sourceMemberId;

	/**
	 * Accessors are direct field reads and writes; BigDecimal is immutable, so a returned score
	 * cannot be altered through the reference.
	 */
	public String getCommentId() {
		return commentId;
	}

	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}

	public String getTargetEnterpriseId() {
		return targetEnterpriseId;
	}

	public void setTargetEnterpriseId(String targetEnterpriseId) {
		this.targetEnterpriseId = targetEnterpriseId;
	}

	public String getTargetEnterpriseName() {
		return targetEnterpriseName;
	}

	public void setTargetEnterpriseName(String targetEnterpriseName) {
		this.targetEnterpriseName = targetEnterpriseName;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderTitle() {
		return orderTitle;
	}

	public void setOrderTitle(String orderTitle) {
		this.orderTitle = orderTitle;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getCommentType() {
		return commentType;
	}

	public void setCommentType(String commentType) {
		this.commentType = commentType;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public BigDecimal getSupplierSyntheticScore() {
		return supplierSyntheticScore;
	}

	public void setSupplierSyntheticScore(BigDecimal supplierSyntheticScore) {
		this.supplierSyntheticScore = supplierSyntheticScore;
	}

	public BigDecimal getSuStart1() {
		return suStart1;
	}

	public void setSuStart1(BigDecimal suStart1) {
		this.suStart1 = suStart1;
	}

	public BigDecimal getSuStart2() {
		return suStart2;
	}

	public void setSuStart2(BigDecimal suStart2) {
		this.suStart2 = suStart2;
	}

	public BigDecimal getSuStart3() {
		return suStart3;
	}

	public void setSuStart3(BigDecimal suStart3) {
		this.suStart3 = suStart3;
	}

	public BigDecimal getPurchaseSyntheticScore() {
		return purchaseSyntheticScore;
	}

	public void setPurchaseSyntheticScore(BigDecimal purchaseSyntheticScore) {
		this.purchaseSyntheticScore = purchaseSyntheticScore;
	}

	public BigDecimal getBuStart1() {
		return buStart1;
	}

	public void setBuStart1(BigDecimal buStart1) {
		this.buStart1 = buStart1;
	}

	public BigDecimal getBuStart2() {
		return buStart2;
	}

	public void setBuStart2(BigDecimal buStart2) {
		this.buStart2 = buStart2;
	}

	public BigDecimal getBuStart3() {
		return buStart3;
	}

	public void setBuStart3(BigDecimal buStart3) {
		this.buStart3 = buStart3;
	}

	public String getSourceEnterpriseId() {
		return sourceEnterpriseId;
	}

	public void setSourceEnterpriseId(String sourceEnterpriseId) {
		this.sourceEnterpriseId = sourceEnterpriseId;
	}

	public String getSourceEnterpriseName() {
		return sourceEnterpriseName;
	}

	public void setSourceEnterpriseName(String sourceEnterpriseName) {
		this.sourceEnterpriseName = sourceEnterpriseName;
	}

	public String getSourceMemberId() {
		return sourceMemberId;
	}

	public void setSourceMemberId(String sourceMemberId) {
		this.sourceMemberId = sourceMemberId;
	}
    
}
