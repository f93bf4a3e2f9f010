/*
 * Checks each startup service in turn against the application instance Robolectric created. Koin
 * lookups pass getKotlinClass because Koin's get takes a KClass, while Java holds Class objects.
 */
package com.velbedor.onekey.video.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.test.core.app.ApplicationProvider;

import com.velbedor.onekey.video.beauty.app.QBMyApplication;
import com.velbedor.onekey.video.beauty.model.FeedbackViewModel;
import com.velbedor.onekey.video.beauty.model.HsAiViewModel;
import com.velbedor.onekey.video.beauty.model.MainViewModel;
import com.velbedor.onekey.video.beauty.model.SplashViewModel;
import com.velbedor.onekey.video.beauty.model.repository.HsRepository;
import com.velbedor.onekey.video.beauty.model.repository.SplRepository;
import com.velbedor.onekey.video.beauty.ui.mine.QBAboutUsActivity;
import com.velbedor.onekey.video.beauty.util.MmkvUtil;
import com.velbedor.onekey.video.beauty.util.XIActivityUtil;

import org.junit.Test;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;

import app.beauty.repository.FeedbackRepository;
import app.beauty.repository.UpdateRepository;
import app.beauty.repository.datasource.RemoteDataSource;
import kotlin.jvm.JvmClassMappingKt;

/** QBMyApplication.onCreate sets the context, starts Koin, MMKV and activity tracking. */
public class AppStartupTest extends AppTestBase {
    @Test
    public void applicationStartsItsServices() {
        QBMyApplication app = ApplicationProvider.getApplicationContext();
        // The static context must be the very application instance under test.
        assertSame(app, QBMyApplication.companion.getContext());

        Koin koin = GlobalContext.get().getKoin();
        for (Class<?> type : new Class<?>[]{MainViewModel.class, FeedbackViewModel.class, SplashViewModel.class,
                HsAiViewModel.class, UpdateRepository.class, FeedbackRepository.class, HsRepository.class,
                SplRepository.class, RemoteDataSource.class}) {
            // A null qualifier and null parameters ask Koin for the default definition of each
            // type.
            Object instance = koin.get(JvmClassMappingKt.getKotlinClass(type), null, null);
            assertTrue(type.isInstance(instance));
        }
        // Two lookups returning the same object show that RemoteDataSource resolves to a single
        // shared instance.
        assertSame(koin.get(JvmClassMappingKt.getKotlinClass(RemoteDataSource.class), null, null),
                koin.get(JvmClassMappingKt.getKotlinClass(RemoteDataSource.class), null, null));

        // A write followed by a read shows that MMKV was initialised during application startup.
        MmkvUtil.set("dst_chl", "test");
        assertEquals("test", MmkvUtil.getString("dst_chl"));

        // The test never registers this activity itself, so finishing it through popAllActivity
        // shows that the app tracks created activities on its own.
        Activity activity = Robolectric.buildActivity(QBAboutUsActivity.class).setup().get();
        XIActivityUtil.Companion.getINSTANCE().popAllActivity();
        assertTrue(activity.isFinishing());
    }
}
