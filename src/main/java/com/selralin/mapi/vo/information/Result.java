/*
 * Plain reply holder for the news and activity list calls. It holds no logic: the outcome is read
 * from resultCode and the items from whichever list the call fills.
 */
package com.selralin.mapi.vo.information;

import com.selralin.mgateway.vo.web.NewsBean;
import java.util.List;

/**
 * Reply of the news and activity lists: resultCode (0 success, -1 system error), the total
 * recordCount, and the page of news, online exhibitions, offline exhibitions or activities asked
 * for.
 */
public class Result {

    /**
     * An int, so it is 0 until set, which is the same value as success.
     */
    private int resultCode;
    /**
     * Counts all matching records, so it can be larger than the size of the one list in this
     * reply.
     */
    private int recordCount;
    /**
     * All four lists hold NewsBean items, so the same code can read any of them. Each list is null
     * until set.
     */
    private List<NewsBean> newsList;
    private List<NewsBean> onlineList;
    private List<NewsBean> offlineList;
    private List<NewsBean> activityList;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public List<NewsBean> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsBean> newsList) {
        this.newsList = newsList;
    }

    public List<NewsBean> getOnlineList() {
        return onlineList;
    }

    public void setOnlineList(List<NewsBean> onlineList) {
        this.onlineList = onlineList;
    }

    public List<NewsBean> getOfflineList() {
        return offlineList;
    }

    public void setOfflineList(List<NewsBean> offlineList) {
        this.offlineList = offlineList;
    }

    public List<NewsBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<NewsBean> activityList) {
        this.activityList = activityList;
    }
}
