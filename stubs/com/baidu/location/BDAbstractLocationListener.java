// Stand-in for the Baidu location SDK (com.baidu.location), written for this project: only the
// members the app calls. A plain stand-in, no real location device: receives LocationClient's fixes.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
