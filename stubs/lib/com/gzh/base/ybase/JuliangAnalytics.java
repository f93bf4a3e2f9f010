// Stand-in for the Juliang (Ocean Engine) analytics bridge: no analytics SDK, so handing over the fid does nothing.
package com.gzh.base.ybase;

public final class JuliangAnalytics {
    public static void setFid() {
    }
}
