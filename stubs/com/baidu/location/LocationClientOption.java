// Stand-in for the Baidu location SDK (com.baidu.location), written for this project: only the
// members the app calls. A plain stand-in, no real location device: the options are kept but do not
// change the position LocationClient reports.
package com.baidu.location;

public class LocationClientOption {

    /**
     * Only Hight_Accuracy exists in this stub; the SDK also offers Battery_Saving and
     * Device_Sensors.
     */
    public enum LocationMode {
        Hight_Accuracy
    }

    public boolean openGps;
    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private boolean isNeedLocationDescribe;
    private boolean isNeedAddress;
    private boolean ignoreKillProcess = true;

    public void setLocationMode(LocationMode mode) {
        this.locationMode = mode;
    }

    public void setIsNeedLocationDescribe(boolean isNeed) {
        this.isNeedLocationDescribe = isNeed;
    }

    public void setIsNeedAddress(boolean isNeed) {
        this.isNeedAddress = isNeed;
    }

    /** false: stopping the client also stops the location service. */
    public void setIgnoreKillProcess(boolean ignore) {
        this.ignoreKillProcess = ignore;
    }
}
