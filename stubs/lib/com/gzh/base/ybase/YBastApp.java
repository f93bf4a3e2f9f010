// Stand-in for the gzh base SDK's YBastApp: holds the application.
package com.gzh.base.ybase;

import android.app.Application;

public class YBastApp {
    public static Application yApp;
}
