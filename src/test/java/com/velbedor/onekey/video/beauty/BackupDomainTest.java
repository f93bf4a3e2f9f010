/*
 * Checks that a request whose main domain cannot be resolved moves BaseUrlManager over to the
 * backup domain. The same request must then be answered from there with code 200 and with protocol
 * URLs on the backup host.
 */
package com.velbedor.onekey.video.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velbedor.onekey.video.beauty.bean.QBAgreementConfig;
import com.velbedor.onekey.video.beauty.net.QBCommonResult;
import com.velbedor.onekey.video.beauty.net.QBRetrofitClient;

import org.junit.Test;

import java.util.List;

import jljz.net.BaseUrlManager;

/** Runs with stubs/hosts-backup, where the main domain does not resolve (pom: execution backup-domain). */
public class BackupDomainTest extends AppTestBase {
    @Test
    public void unknownMainHostSwitchesToTheBackupDomain() throws Exception {
        // The test starts on the main domain, so the switch seen afterwards is caused by this one
        // request.
        assertEquals("beauty.example", BaseUrlManager.instance.getBaseUrl());
        QBCommonResult<List<QBAgreementConfig>> result =
                call(new QBRetrofitClient(2).getService()::getAgreementConfig);
        assertEquals("beauty-backup.example", BaseUrlManager.instance.getBaseUrl());
        assertEquals(200, result.getCode());
        assertTrue(result.getData().get(0).getProtocolUrl().startsWith("https://app-api.beauty-backup.example/"));
    }
}
