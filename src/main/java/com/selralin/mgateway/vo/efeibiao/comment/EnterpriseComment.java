/*
 * Holds a rating between a supplier and a purchaser for one order in a richer form than Comment.
 * Besides the order id, code and title strings, it can carry the whole TradeOrder object, the year
 * and month the rating was made, a status, and separate score sets for each direction. By the
 * class's own labels, sr fields describe the supplier and tr fields the purchaser. Every field is
 * a plain get/set pair with no validation or derived total, and nothing links orderId to the held
 * TradeOrder, so callers keep them in step.
 */
package com.selralin.mgateway.vo.efeibiao.comment;

import com.selralin.mgateway.vo.efeibiao.BaseEntity;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder;

import java.util.Date;

public class EnterpriseComment extends BaseEntity {

	/**
	 * Stays null unless setOrder is called, and setting it does not update orderId, orderCode or
	 * orderTitle, nor does setting those update it.
	 */
	private TradeOrder order;

	/**
	 * 评论ID
	 */
	private String epCommentId;// uuid
	private String orderId;// 订单ID
	private String orderCode;// 订单编号
	private String orderTitle;// 订单标题
	/**
	 * coYear and coMonth are stored apart from orderTime and are not derived from any date here,
	 * so callers must set both themselves.
	 */
	private Integer coYear; // 评论产生年份
	private Integer coMonth; // 评论产生月份
	/**
	 * 供应商
	 */
	private String srManufacturerId;
	/**
	 * The supplier is identified by manufacturer id, name and member id; the name is a separate
	 * copy, not looked up from the id.
	 */
	private String srEnterpriseName;
	private String srMemberId;
	
	/**
	 * 采购商
	 */
	private String trManufacturerId;
	/**
	 * The purchaser side has no counterpart to srMemberId, so only its enterprise is recorded.
	 */
	private String trEnterpriseName;
	
	
	/**
	 * 评论- 供应商向采购商评论
	 */
	private String commentType;
	/**
	 * 状态  -  已评价/未评价
	 */
	private Integer commentStatus;
	/**
	 * 评论内容
	 */
	private String content;
	
	/**
	 * 总评分
	 */
	private Double averageScore;
	
	/**
	 * 采购商评供应商:
	 */
	private Double puScore1;//交货时间满足要求
	/**
	 * puScore1 to puScore3 are the per-criterion Doubles and puScore the overall score, and
	 * nothing here averages them; parts of 5, 4 and 3 yield a puScore of 4.0 only if the caller
	 * computes and stores it, and averageScore is likewise just a stored value.
	 */
	private Double puScore2;//质量满足要求
	private Double puScore3;//包装满足要求
	private Double puScore;//综合评分
	/**
	 * 供应商评采购商:
	 */
	private Double quScore1;//订单稳定性
	/**
	 * quScore1 is the only numeric score for the supplier-to-purchaser direction; content1 and
	 * content2 are two free-text slots beside content, independent of each other.
	 */
	private String content1;//文本内容
	private String content2;//文本内容
	
	
	/**
	 * 时间 
	 */
	private Date orderTime;
	/**
	 * Integer and Double fields are boxed, so getters can return null, and unboxing such a value
	 * into a primitive throws NullPointerException.
	 */
	public String getEpCommentId() {
		return epCommentId;
	}
	public void setEpCommentId(String epCommentId) {
		this.epCommentId = epCommentId;
	}
	public Integer getCoMonth() {
		return coMonth;
	}
	public void setCoMonth(Integer coMonth) {
		this.coMonth = coMonth;
	}
	public Integer getCoYear() {
		return coYear;
	}
	public void setCoYear(Integer coYear) {
		this.coYear = coYear;
	}
	public String getSrManufacturerId() {
		return srManufacturerId;
	}
	public void setSrManufacturerId(String srManufacturerId) {
		this.srManufacturerId = srManufacturerId;
	}
	
	public String getSrEnterpriseName() {
		return srEnterpriseName;
	}
	public void setSrEnterpriseName(String srEnterpriseName) {
		this.srEnterpriseName = srEnterpriseName;
	}
	
	public String getSrMemberId() {
		return srMemberId;
	}
	public void setSrMemberId(String srMemberId) {
		this.srMemberId = srMemberId;
	}
	public String getTrManufacturerId() {
		return trManufacturerId;
	}
	public void setTrManufacturerId(String trManufacturerId) {
		this.trManufacturerId = trManufacturerId;
	}
	public String getTrEnterpriseName() {
		return trEnterpriseName;
	}
	public void setTrEnterpriseName(String trEnterpriseName) {
		this.trEnterpriseName = trEnterpriseName;
	}
	public String getCommentType() {
		return commentType;
	}
	public void setCommentType(String commentType) {
		this.commentType = commentType;
	}
	public Integer getCommentStatus() {
		return commentStatus;
	}
	public void setCommentStatus(Integer commentStatus) {
		this.commentStatus = commentStatus;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public Double getPuScore() {
		return puScore;
	}
	public void setPuScore(Double puScore) {
		this.puScore = puScore;
	}
	public Double getPuScore1() {
		return puScore1;
	}
	public void setPuScore1(Double puScore1) {
		this.puScore1 = puScore1;
	}
	public Double getPuScore2() {
		return puScore2;
	}
	public void setPuScore2(Double puScore2) {
		this.puScore2 = puScore2;
	}
	public Double getPuScore3() {
		return puScore3;
	}
	public void setPuScore3(Double puScore3) {
		this.puScore3 = puScore3;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getOrderCode() {
		return orderCode;
	}
	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}
	public String getOrderTitle() {
		return orderTitle;
	}
	public void setOrderTitle(String orderTitle) {
		this.orderTitle = orderTitle;
	}
	/**
	 * Date is mutable and the getter returns the held instance, so changing the returned Date
	 * changes this bean's orderTime.
	 */
	public Date getOrderTime() {
		return orderTime;
	}
	public void setOrderTime(Date orderTime) {
		this.orderTime = orderTime;
	}
	public TradeOrder getOrder() {
		return order;
	}
	public void setOrder(TradeOrder order) {
		this.order = order;
	}
	public Double getQuScore1() {
		return quScore1;
	}
	public void setQuScore1(Double quScore1) {
		this.quScore1 = quScore1;
	}
	public Double getAverageScore() {
		return averageScore;
	}
	public void setAverageScore(Double averageScore) {
		this.averageScore = averageScore;
	}
	public String getContent1() {
		return content1;
	}
	public void setContent1(String content1) {
		this.content1 = content1;
	}
	public String getContent2() {
		return content2;
	}
	public void setContent2(String content2) {
		this.content2 = content2;
	}
	
	
    
}
