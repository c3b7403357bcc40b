/*
 * Holds one drawing file's display data as independent string fields. The file's own thumbnail
 * address sits beside the server-filled display addresses, and a screen picks among them.
 */
package com.selralin.mgateway.vo.efeibiao.order;

/**
 * A drawing file of a trade order item: its original name, the thumbnail address, and the
 * thumbnail and full-size addresses the server fills for display (sec_ fields).
 */
public class TradeOrderItemFile {

    private String fileRealName;
    /**
     * thumbnailUrl and sec_thumbnailUrl are separate fields, and nothing here derives one from the
     * other.
     */
    private String thumbnailUrl;
    /**
     * The underscore names come through the getters unchanged, so under JavaBeans naming the
     * properties are sec_thumbnailUrl and sec_realUrl. Renaming a field or getter changes the
     * property name a serializer matches.
     */
    private String sec_thumbnailUrl;
    private String sec_realUrl;

    public String getFileRealName() {
        return fileRealName;
    }

    public void setFileRealName(String fileRealName) {
        this.fileRealName = fileRealName;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getSec_thumbnailUrl() {
        return sec_thumbnailUrl;
    }

    public void setSec_thumbnailUrl(String sec_thumbnailUrl) {
        this.sec_thumbnailUrl = sec_thumbnailUrl;
    }

    public String getSec_realUrl() {
        return sec_realUrl;
    }

    public void setSec_realUrl(String sec_realUrl) {
        this.sec_realUrl = sec_realUrl;
    }
}
