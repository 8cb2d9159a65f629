/*
 * Stand-in for GSYVideoPlayer (not served by any registry): the render type, a texture view.
 */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int TEXTURE = 0;
    public static final int SUFRACE = 1;

    /**
     * The render type is fixed at TEXTURE here; GSYVideoPlayer lets setRenderType change it.
     */
    private static int renderType = TEXTURE;

    public static int getRenderType() {
        return renderType;
    }
}
