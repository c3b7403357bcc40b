// Stand-in for the Baidu location SDK (com.baidu.location), written for this project: only the
// members the app calls. A plain stand-in, no real location device: a started client reports to its
// listeners, on the main thread, the position a run or test gave with setTestPosition; with none
// given it reports a location without a fix (TypeCriteriaException, latitude Double.MIN_VALUE).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static volatile BDLocation testPosition;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    /**
     * The context is ignored in this stub, while the SDK's client uses it to connect to its
     * location service.
     */
    public LocationClient(Context context) {
    }

    /** Test hook: the position every client reports from now on; null reports no fix. */
    public static void setTestPosition(BDLocation position) {
        testPosition = position;
    }

    /** Test hook: a position with these coordinates and texts (locType TypeGpsLocation). */
    public static void setTestPosition(double latitude, double longitude, String addrStr, String locationDescribe) {
        BDLocation position = new BDLocation();
        position.setLocType(BDLocation.TypeGpsLocation);
        position.setLatitude(latitude);
        position.setLongitude(longitude);
        position.setAddrStr(addrStr);
        position.setLocationDescribe(locationDescribe);
        testPosition = position;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    /** Starts locating; the first result follows on the main thread. */
    public void start() {
        if (!started) {
            started = true;
            postLocation();
        }
    }

    /** Stops locating; a result not yet delivered is dropped. */
    public void stop() {
        started = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks a started client for a new result; returns 0 when asked, 1 when the client is not started. */
    public int requestLocation() {
        // A started client gets 0 here whether or not a listener is registered, unlike the SDK,
        // which answers 2 when there is no listener.
        if (!started) {
            return 1;
        }
        postLocation();
        return 0;
    }

    private void postLocation() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation given = testPosition;
                BDLocation location = given != null ? new BDLocation(given) : new BDLocation();
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}
