/*
 * Base for one whiteboard drawing action: it holds start and stop points, colour and stroke size,
 * which subclasses update in onMove and paint in onDraw.
 */
package com.selralin.netease.nim.rts.doodle.action;

import android.graphics.Canvas;

public abstract class Action {

    protected int size;
    protected int color = 0xFF000000;
    protected float startX, startY;
    protected float stopX, stopY;

    Action(float startX, float startY, int color, int size) {
        this.startX = startX;
        this.startY = startY;
        // Stop begins equal to start, so before any move the action spans a single point.
        this.stopX = startX;
        this.stopY = startY;
        this.color = color;
        this.size = size;
    }

    public abstract void onDraw(Canvas canvas);

    public abstract void onMove(float x, float y);

    public void onStart(Canvas canvas) {
    }

    public boolean isSequentialAction() {
        return false;
    }
}
