/*
 * Application entry point that sets up the process at launch and tracks its activities.
 * attachBaseContext installs MultiDex before onCreate runs. onCreate then stores the application
 * context in the static ContextHolder, starts the base utilities, and gives each secondary process
 * its own WebView data directory. Koin, MMKV and the activity lifecycle callbacks are started only
 * when the process name equals basePackage. While registered, those callbacks add each resumed
 * activity to the XIActivityUtil instance and remove destroyed ones. initSdkConfig builds a
 * YConfigs from channel and version data and hands it to YSky.init.
 */
package com.velbedor.onekey.video.beauty.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.velbedor.onekey.video.beauty.util.ChannelUtil;
import com.velbedor.onekey.video.beauty.util.MmkvUtil;
import com.velbedor.onekey.video.beauty.util.XIActivityUtil;
import com.gzh.base.YSky;
import com.gzh.base.ext.XCallback;
import com.gzh.base.mode.YConfigs;
import com.gzh.base.ybase.YBastApp;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.gzh.base.yuts.YMmkvUtils;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import jljz.net.BaseUrlManager;
import app.beauty.config.GlobalConfig;
import app.di.AppModulesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.logger.Level;

public final class QBMyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Static access point for the application context, which is backed by contextDelegate.
     */
    public static final ContextHolder companion = new ContextHolder();
    @NotNull
    private static final ReadWriteProperty<Object, Context> contextDelegate = Delegates.INSTANCE.notNull();
    @NotNull
    private final String basePackage = "com.velbedor.onekey.video.beauty";

    /**
     * Kotlin lambda passed to startKoin, which calls invoke with the KoinApplication being built.
     */
    private final class KoinSetup extends Lambda implements Function1 {
        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object koinApplication) {
            configure((KoinApplication) koinApplication);
            return Unit.INSTANCE;
        }

        /**
         * Sets up logging at INFO first, then binds this Application as the Android context that
         * modules resolve, then loads the app module.
         */
        public final void configure(@NotNull KoinApplication koinApplication) {
            KoinExtKt.androidLogger(koinApplication, Level.INFO);
            KoinExtKt.androidContext(koinApplication, QBMyApplication.this);
            koinApplication.modules(AppModulesKt.getAppModule());
        }

        KoinSetup() {
            super(1);
        }
    }

    /**
     * On API 28 and later this uses the platform's process name and ignores the context. Earlier
     * versions read /proc/self/cmdline, whose arguments end in NUL characters that the trim loop
     * drops because they are at or below a space. Any failure gives null, including a null line,
     * which throws at readLine.length().
     */
    private final String readProcessName(Context context) {
        String processName;
        if (Build.VERSION.SDK_INT >= 28) return Application.getProcessName();
        try {
            BufferedReader reader = new BufferedReader(new FileReader(new File("/proc/self/cmdline")));
            CharSequence readLine = reader.readLine();
            reader.close();
            // Trim leading and trailing whitespace and control characters
            int length = readLine.length() - 1;
            int i = 0;
            boolean trimmingEnd = false;
            // The start index moves forward until it reaches a visible character, then trimmingEnd
            // switches the scan to the end index. For example, " abc\0\0" gives i = 1 and length = 3,
            // which yields "abc".
            while (i <= length) {
                boolean isSpace = readLine.charAt(trimmingEnd ? length : i) <= ' ';
                if (!trimmingEnd) {
                    if (!isSpace) {
                        trimmingEnd = true;
                    } else {
                        i++;
                    }
                } else if (!isSpace) {
                    break;
                } else {
                    length--;
                }
            }
            processName = readLine.subSequence(i, length + 1).toString();
        } catch (Exception e) {
            e.printStackTrace();
            processName = null;
        }
        return processName;
    }

    @Override // android.app.Application
    public void attachBaseContext(@Nullable Context context) {
        super.attachBaseContext(context);
        // Runs in attachBaseContext, which comes before onCreate, so secondary dex classes can be
        // loaded by the time setup code uses them.
        MultiDex.install(context);
    }

    public static final class ContextHolder {
        /**
         * Property metadata that the delegate's getValue and setValue expect for the CONTEXT
         * property.
         */
        public static final KProperty<Object>[] delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(ContextHolder.class, "CONTEXT", "getCONTEXT()Landroid/content/Context;", 0))};

        private ContextHolder() {
        }

        @NotNull
        public final Context getContext() {
            return (Context) QBMyApplication.getContextDelegate().getValue(this, delegatedProperties[0]);
        }

        public final void setContext(@NotNull Context context) {
            QBMyApplication.getContextDelegate().setValue(this, delegatedProperties[0], context);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(@NotNull Activity activity) {
        // Paired with onActivityResumed so the tracked list drops activities as they are
        // destroyed.
        XIActivityUtil.Companion.getINSTANCE().finishActivity(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(@NotNull Activity activity) {
        // Adds on every resume, so an activity that resumes several times is passed to addActivity
        // each time.
        XIActivityUtil.Companion.getINSTANCE().addActivity(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(@NotNull Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(@NotNull Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(@NotNull Activity activity) {
    }

    @Override // android.app.Application, android.content.ComponentCallbacks
    public void onConfigurationChanged(@NotNull Configuration configuration) {
        if (configuration.fontScale != 1.0f) {
            getResources();
        }
        super.onConfigurationChanged(configuration);
    }

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        // Set first so that code started later in onCreate can read companion.getContext().
        companion.setContext(getApplicationContext());
        com.blankj.utilcode.util.Utils.init(this);
        BaseUrlManager.instance.init(this);
        YBastApp.yApp = this;
        String processName = null;
        if (Build.VERSION.SDK_INT >= 28) {
            // Each non-main process gets its own WebView data directory
            processName = readProcessName(this);
            if (!TextUtils.equals(getPackageName(), processName)) {
                // WebView requires a distinct data directory per process and accepts the suffix
                // only before the first WebView in that process is created, which is why this runs
                // early in onCreate. For example, a process named "pkg:push" gets suffix
                // "pkg:push".
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // The remaining setup only runs in the main process
        if (TextUtils.equals(this.basePackage, readProcessName(this))) {
            org.koin.core.context.GlobalContextKt.startKoin(new KoinSetup());
            MMKV.initialize(this);
            GlobalConfig.INSTANCE.isAgree();
            registerActivityLifecycleCallbacks(this);
        }
    }

    public final void initSdkConfig() {
        // Stores the channel under "dst_chl" before the SDK starts, and the same channel is also
        // passed in the config.
        MmkvUtil.set("dst_chl", ChannelUtil.getChannel(this));
        YConfigs yConfigs = new YConfigs(this, "YOUR_APP_CODE");
        yConfigs.setAppPackage(getPackageName());
        yConfigs.setAppVersion(AppUtils.getAppVersionName());
        yConfigs.setAppChannel(ChannelUtil.getChannel(this));
        yConfigs.setSmKey("YOUR_SM_KEY");
        yConfigs.setTDappKey("");
        yConfigs.setTDappName("");
        yConfigs.setTDPartnerCode("YOUR_TD_PARTNER_CODE");
        yConfigs.setEnv(1);
        yConfigs.setLogDebug(true);
        yConfigs.setBuglyAppId("YOUR_BUGLY_APP_ID");
        // Startup runs asynchronously through XCallback, and the result arrives as successful or
        // error.
        YSky.init(yConfigs, new XCallback() {

            @Override // com.gzh.base.ext.XCallback
            public void successful(@NotNull JSONObject jSONObject) {
                LogUtils.e("successful1");
                LogUtils.e("successful2");
                // Writes the current time only when the stored value is zero or less, so later
                // successful starts keep the first recorded time.
                if (YMmkvUtils.getLong("bt_rigst_pop_first_time") <= 0) {
                    YMmkvUtils.set("bt_rigst_pop_first_time", System.currentTimeMillis());
                    Log.e("dst:", "存储时间");
                }
            }

            @Override // com.gzh.base.ext.XCallback
            public void error(@NotNull String message) {
                LogUtils.e("启动失败" + message);
            }
        });
    }

    @NotNull
    public final String getBasePackage() {
        return basePackage;
    }

    public static final ReadWriteProperty getContextDelegate() {
        return contextDelegate;
    }
}
