// Stand-in for the Baidu location SDK (com.baidu.location), written for this project: only the
// members the app calls, plus setters a run or test uses to build a position. A plain stand-in, no
// real location device. A location without a fix has latitude and longitude Double.MIN_VALUE.
package com.baidu.location;

public class BDLocation {

    /** A position given to LocationClient (see LocationClient.setTestPosition). */
    public static final int TypeGpsLocation = 61;
    /** No position could be determined. */
    public static final int TypeCriteriaException = 62;

    private int locType = TypeCriteriaException;
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private String addrStr;
    private String locationDescribe;

    public BDLocation() {
    }

    /** A copy, so a listener cannot change the position the client keeps. */
    public BDLocation(BDLocation other) {
        this.locType = other.locType;
        this.latitude = other.latitude;
        this.longitude = other.longitude;
        this.addrStr = other.addrStr;
        this.locationDescribe = other.locationDescribe;
    }

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** The address as one line. */
    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    /** A description of the place, such as a nearby landmark. */
    public String getLocationDescribe() {
        return locationDescribe;
    }

    public void setLocationDescribe(String locationDescribe) {
        this.locationDescribe = locationDescribe;
    }
}
