/*
 * Extends BaseBean with a news id, an activity flag, activity start and end times, and an
 * exhibition or activity type. All of these are stored without validation.
 */
package com.selralin.mgateway.vo.web;

import java.util.Date;

public class NewsBean extends BaseBean{
    private String newsId;// 新闻id
    /**
     * This is a boxed Integer, so it stays null until set, and callers that unbox it must check
     * for null first.
     */
    private Integer isActivity;
    private Date activityBegTm;// 活动开始时间
    private Date activityEndTm;// 活动结束时间
    /**
     * This field is separate from ExhibitionBean's field of the same name, because BaseBean
     * declares no type field.
     */
    private String exhibitionType;//展会类型 活动类型

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setIsActivity(Integer isActivity) {
        this.isActivity = isActivity;
    }

    public Integer getIsActivity() {
        return isActivity;
    }

    public void setActivityBegTm(Date activityBegTm) {
        this.activityBegTm = activityBegTm;
    }

    public Date getActivityBegTm() {
        return activityBegTm;
    }

    public void setActivityEndTm(Date activityEndTm) {
        this.activityEndTm = activityEndTm;
    }

    public Date getActivityEndTm() {
        return activityEndTm;
    }

    public String getExhibitionType() {
        return exhibitionType;
    }

    public void setExhibitionType(String exhibitionType) {
        this.exhibitionType = exhibitionType;
    }
}
