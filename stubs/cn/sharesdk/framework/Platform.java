// Stand-in for ShareSDK (cn.sharesdk), written for this project: only the members the app calls.
// A plain stand-in, no real sharing service: share() reports to the listener that the platform's
// app is not installed (onError) or, when it is installed, that the share was cancelled
// (onCancel), since nothing can hand the content on to it.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.pm.PackageManager;

public abstract class Platform {

    public static final int ACTION_SHARE = 9;

    private final Context context;
    private final String name;
    /** Package name of the platform's own app. */
    private final String clientPackage;
    private PlatformActionListener listener;

    protected Platform(Context context, String name, String clientPackage) {
        this.context = context;
        this.name = name;
        this.clientPackage = clientPackage;
    }

    public String getName() {
        return name;
    }

    /** True when the platform's app is installed on the device. */
    public boolean isClientValid() {
        try {
            context.getPackageManager().getPackageInfo(clientPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * With no listener, this stub's share does nothing, and it never calls onComplete; ShareSDK
     * itself carries the share out and reports success through onComplete.
     */
    public void share(ShareParams params) {
        if (listener == null) {
            return;
        }
        if (!isClientValid()) {
            listener.onError(this, ACTION_SHARE,
                    new IllegalStateException(getName() + " client is not installed"));
        } else {
            listener.onCancel(this, ACTION_SHARE);
        }
    }

    /** What to share. */
    public static class ShareParams {
        private String title;
        private String titleUrl;
        private String text;
        private String imageUrl;
        private String imagePath;
        private String url;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
