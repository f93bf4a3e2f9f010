/*
 * Reads and writes app-wide boolean flags in the "app_config" preferences store through SPUtils,
 * one getter and one saver per key. Nothing is cached, so each call goes to the store.
 */
package app.beauty.config;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

import com.blankj.utilcode.util.SPUtils;

/**
 * Each method passes literal key strings equal to the private constants below, so editing a
 * constant alone does not change what is stored.
 */
public final class GlobalConfig {
   @NotNull
   private static final String AGREEMENT_STATUS = "agreement_status";
   @NotNull
   private static final String NOTICE_STYLE = "notice_style";
   @NotNull
   private static final String IS_FIRST_APP = "is_first_app";
   @NotNull
   private static final String NOTICE_SHOW = "notice_show";
   @NotNull
   private static final String CONFIG_NAME = "app_config";
   @NotNull
   public static final GlobalConfig INSTANCE = new GlobalConfig();

   /**
    * Defaults to true until saveFirstApp writes a value, so a fresh install reports a first
    * launch.
    */
   public final boolean isFirstApp() {
      return SPUtils.getInstance("app_config").getBoolean("is_first_app", true);
   }

   /**
    * Shares the "notice_style" key with saveNotice and defaults to true when nothing was saved.
    */
   public final boolean isWhite() {
      return SPUtils.getInstance("app_config").getBoolean("notice_style", true);
   }

   public final void saveFirstApp(boolean first) {
      SPUtils.getInstance("app_config").put("is_first_app", first);
   }

   public final void saveAgreement(boolean agree) {
      SPUtils.getInstance("app_config").put("agreement_status", agree);
   }

   /**
    * Defaults to false, so agreement counts as not given until saveAgreement(true) runs.
    */
   public final boolean isAgree() {
      return SPUtils.getInstance("app_config").getBoolean("agreement_status", false);
   }

   public final boolean isShowNotice() {
      return SPUtils.getInstance("app_config").getBoolean("notice_show", false);
   }

   public final void saveNoticeShow(boolean isShow) {
      SPUtils.getInstance("app_config").put("notice_show", isShow);
   }

   public final void saveNotice(boolean style) {
      SPUtils.getInstance("app_config").put("notice_style", style);
   }

   private GlobalConfig() {
   }
}
