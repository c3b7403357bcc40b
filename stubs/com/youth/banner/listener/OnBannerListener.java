// Stand-in for Banner 1.x (com.youth.banner), written for this project from its callers; called members only.
package com.youth.banner.listener;

/** Receives the position of the tapped banner page. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
