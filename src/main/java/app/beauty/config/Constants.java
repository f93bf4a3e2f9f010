package app.beauty.config;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(
   d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\b\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\f"},
   d2 = {"Lcom/velbedor/onekey/video/beauty/config/Constans;", "", "()V", "AGREEMENT_DETAILED_LIST", "", "AGREEMENT_SDK_LIST", "APP_SOURCE", "PRIVACY", "TOKEN", "TYPE", "USER", "appNotifa", "app_oppoRelease"},
   k = 1,
   mv = {1, 7, 1},
   xi = 48
)
public final class Constants {
   @NotNull
   public static final String TOKEN = "access_token";
   @NotNull
   public static final String TYPE = "type";
   @NotNull
   public static final String NOTIFA = "Notifa";
   @NotNull
   public static final String USER = "user_agreement";
   @NotNull
   public static final String PRIVACY = "privacy_agreement";
   @NotNull
   public static final String AGREEMENT_DETAILED_LIST = "detailed_list_agreement";
   @NotNull
   public static final String AGREEMENT_SDK_LIST = "sdk_list_agreement";
   @NotNull
   public static final String APP_SOURCE = "sd_xj_yjspmy";
   @NotNull
   public static final Constants INSTANCE = new Constants();

   private Constants() {
   }
}
