/*
 * Describes one message entry in a mailbox: its id, app name, the receiving user in two forms,
 * content, a detail link, an app-display flag, extra ParamsBean items, read state, creation time
 * and counters. Every accessor stores or returns the given value unchanged, with no defaults and
 * no checks.
 */
package com.selralin.mgateway.vo.notification.v2;

import com.selralin.mgateway.vo.notification.ParamsBean;

import java.util.Date;
import java.util.List;

/**
 * 在信箱中的notification实体词条
 */
public class PmPageBean {

	private String pmId;
	private String appName;
	/**
	 * The receiver appears twice, as a bound pair and a direct pair, and each pair has a String
	 * user id and an Integer ucenter id. All four are set independently.
	 */
	private String receiveBindUserId;
	private Integer receiveBindUcenterId;
	private String receiveUserId;
	private Integer receiveUcenterId;
	private String statisticStr;
	private String content;
	private String detailUrl;
	/**
	 * An Integer flag rather than a Boolean, so it may be null as well as any number.
	 */
	private Integer needAppDisplay;
	/**
	 * Uses the same ParamsBean type as the parameter list in SmsNotification, and the setter keeps
	 * the given list itself.
	 */
	private List<ParamsBean> extra;
	/**
	 * The same three counters as in PageQueryBean, carried on each entry, and nothing checks that
	 * unreadNum plus readNum equals totalNum.
	 */
	private Integer totalNum;
	private Integer unreadNum;
	private Integer readNum;
	/**
	 * An Integer here, unlike the Boolean isRead in NotificationItem, so converting between the
	 * two needs an explicit mapping.
	 */
	private Integer isRead;
	/**
	 * A mutable java.util.Date held by reference, so changing the object passed to setCreateTime
	 * also changes what getCreateTime returns.
	 */
	private Date createTime;
	
	
	public String getPmId() {
		return pmId;
	}
	public void setPmId(String pmId) {
		this.pmId = pmId;
	}
	public String getAppName() {
		return appName;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public String getReceiveBindUserId() {
		return receiveBindUserId;
	}
	public void setReceiveBindUserId(String receiveBindUserId) {
		this.receiveBindUserId = receiveBindUserId;
	}
	public Integer getReceiveBindUcenterId() {
		return receiveBindUcenterId;
	}
	public void setReceiveBindUcenterId(Integer receiveBindUcenterId) {
		this.receiveBindUcenterId = receiveBindUcenterId;
	}
	public String getReceiveUserId() {
		return receiveUserId;
	}
	public void setReceiveUserId(String receiveUserId) {
		this.receiveUserId = receiveUserId;
	}
	public Integer getReceiveUcenterId() {
		return receiveUcenterId;
	}
	public void setReceiveUcenterId(Integer receiveUcenterId) {
		this.receiveUcenterId = receiveUcenterId;
	}
	public String getStatisticStr() {
		return statisticStr;
	}
	public void setStatisticStr(String statisticStr) {
		this.statisticStr = statisticStr;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getDetailUrl() {
		return detailUrl;
	}
	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}
	public Integer getNeedAppDisplay() {
		return needAppDisplay;
	}
	public void setNeedAppDisplay(Integer needAppDisplay) {
		this.needAppDisplay = needAppDisplay;
	}
	public List<ParamsBean> getExtra() {
		return extra;
	}
	public void setExtra(List<ParamsBean> extra) {
		this.extra = extra;
	}
	public Integer getTotalNum() {
		return totalNum;
	}
	public void setTotalNum(Integer totalNum) {
		this.totalNum = totalNum;
	}
	public Integer getUnreadNum() {
		return unreadNum;
	}
	public void setUnreadNum(Integer unreadNum) {
		this.unreadNum = unreadNum;
	}
	public Integer getReadNum() {
		return readNum;
	}
	public void setReadNum(Integer readNum) {
		this.readNum = readNum;
	}
	public Integer getIsRead() {
		return isRead;
	}
	public void setIsRead(Integer isRead) {
		this.isRead = isRead;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	
	
}
