/*
 * Holds a storage location's site, code and text, and shows the text through TextShow.
 */
package com.dalsalix.scan.common.vo.vointerface;

import com.selralin.TextShow;

public class StorageLocationVo implements TextShow {
    /**
     * Stored only; nothing here checks it against the location code.
     */
    private String siteCode;

    /**
     * 库位编码
     */
    private String storageLocationCode;

    /**
     * 库位描述
     */
    private String storageLocationText;

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getStorageLocationCode() {
        return storageLocationCode;
    }

    public void setStorageLocationCode(String storageLocationCode) {
        this.storageLocationCode = storageLocationCode;
    }

    public String getStorageLocationText() {
        return storageLocationText;
    }

    public void setStorageLocationText(String storageLocationText) {
        this.storageLocationText = storageLocationText;
    }

    /**
     * Returns the text, not the code, so a location with no text shows null.
     */
    @Override
    public String getDesc() {
        return storageLocationText;
    }
}
