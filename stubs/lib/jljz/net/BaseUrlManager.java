// Stand-in for the jljz net library's BaseUrlManager: the app's main domain, or its backup once switched.
package jljz.net;

import android.content.Context;

import jljz.net.config.NetConfig;

public class BaseUrlManager {
    public static final BaseUrlManager instance = new BaseUrlManager();
    private NetConfig config;

    public void init(Context context) {
        config = new NetConfig(true);
    }

    public void setConfig(NetConfig config) {
        this.config = config;
    }

    public String getBaseUrl() {
        return config.useMain ? "beauty.example" : "beauty-backup.example";
    }
}
