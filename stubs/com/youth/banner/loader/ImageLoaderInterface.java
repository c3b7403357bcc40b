// Stand-in for Banner 1.x (com.youth.banner), written for this project from its callers; called members only.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/** Makes a banner page's view (null: the banner uses an ImageView) and loads an image into it. */
public interface ImageLoaderInterface {
    /**
     * Banner's own interface is generic in the View type and extends Serializable; this stub is
     * neither.
     */
    void displayImage(Context context, Object path, View imageView);

    View createImageView(Context context);
}
