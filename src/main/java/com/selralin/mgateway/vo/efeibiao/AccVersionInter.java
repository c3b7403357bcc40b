/*
 * Plain holder that pairs one version name with its list of AccDrawingInter files; it only stores
 * and returns them.
 */
package com.selralin.mgateway.vo.efeibiao;

import java.util.List;

/**
 * One version of a drawing in the drawing library: its version name and the drawing files of that
 * version.
 */
public class AccVersionInter {

    private String versionName;
    /**
     * Starts as null, not an empty list, until set.
     */
    private List<AccDrawingInter> drawings;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public List<AccDrawingInter> getDrawings() {
        return drawings;
    }

    public void setDrawings(List<AccDrawingInter> drawings) {
        this.drawings = drawings;
    }
}
