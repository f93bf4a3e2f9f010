package app.beauty.config;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

import jljz.net.util.uaa6b_2;

@Metadata(
   d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0007\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\nJ\u000e\u0010\u0012\u001a\u00020\u00102\u0006\u0010\u0013\u001a\u00020\nJ\u000e\u0010\u0014\u001a\u00020\u00102\u0006\u0010\u000e\u001a\u00020\nJ\u000e\u0010\u0015\u001a\u00020\u00102\u0006\u0010\u0016\u001a\u00020\nR\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u0011\u0010\t\u001a\u00020\n8F\u00a2\u0006\u0006\u001a\u0004\b\t\u0010\u000bR\u0011\u0010\f\u001a\u00020\n8F\u00a2\u0006\u0006\u001a\u0004\b\f\u0010\u000bR\u0011\u0010\r\u001a\u00020\n8F\u00a2\u0006\u0006\u001a\u0004\b\r\u0010\u000bR\u0011\u0010\u000e\u001a\u00020\n8F\u00a2\u0006\u0006\u001a\u0004\b\u000e\u0010\u000b\u00a8\u0006\u0017"},
   d2 = {"Lcom/velbedor/onekey/video/beauty/config/QBGlobalConfig;", "", "()V", "AGREEMENT_STATUS", "", "CONFIG_NAME", "IS_FIRST_APP", "NOTICE_SHOW", "NOTICE_STYLE", "isAgree", "", "()Z", "isFirstApp", "isShowNotice", "isWhite", "saveAgreement", "", "agree", "saveFirstApp", "first", "saveNotice", "saveNoticeShow", "isShow", "app_oppoRelease"},
   k = 1,
   mv = {1, 7, 1},
   xi = 48
)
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

   public final boolean isFirstApp() {
      return uaa6b_2.ꪻ("app_config").ꞵ("is_first_app", true);
   }

   public final boolean isWhite() {
      return uaa6b_2.ꪻ("app_config").ꞵ("notice_style", true);
   }

   public final void saveFirstApp(boolean first) {
      uaa6b_2.ꪻ("app_config").ꤰ("is_first_app", first);
   }

   public final void saveAgreement(boolean agree) {
      uaa6b_2.ꪻ("app_config").ꤰ("agreement_status", agree);
   }

   public final boolean isAgree() {
      return uaa6b_2.ꪻ("app_config").ꞵ("agreement_status", false);
   }

   public final boolean isShowNotice() {
      return uaa6b_2.ꪻ("app_config").ꞵ("notice_show", false);
   }

   public final void saveNoticeShow(boolean isShow) {
      uaa6b_2.ꪻ("app_config").ꤰ("notice_show", isShow);
   }

   public final void saveNotice(boolean style) {
      uaa6b_2.ꪻ("app_config").ꤰ("notice_style", style);
   }

   private GlobalConfig() {
   }
}
