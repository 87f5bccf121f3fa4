// Stand-in for OpenCV's Android StaticHelper (org.openpnp:opencv has no org.opencv.android): loads
// the desktop OpenCV natives bundled in the org.openpnp:opencv jar.
package org.opencv.android;

public class StaticHelper {
    // initCuda is ignored: the bundled natives have no CUDA part.
    public static boolean initOpenCV(boolean initCuda) {
        try {
            nu.pattern.OpenCV.loadLocally();
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }
}
