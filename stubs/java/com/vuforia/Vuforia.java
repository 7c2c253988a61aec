// Stand-in for com.vuforia.Vuforia of the Vuforia Engine SDK (a device SDK, not served here).
package com.vuforia;

public class Vuforia {
    /**
     * True when the video background needs a translucent GL surface; the stand-in draws no video.
     */
    public static boolean requiresAlpha() {
        return false;
    }
}
