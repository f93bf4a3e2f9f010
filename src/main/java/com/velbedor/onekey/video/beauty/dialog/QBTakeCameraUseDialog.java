package com.velbedor.onekey.video.beauty.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;

import com.velbedor.onekey.video.beauty.R;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
   d1 = {"\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0007\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0001\n\u0002\b\u0002\n\u0002\u0010\u0007\n\0\u0018\u00002\u00020\u0001B\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\r\u001a\u00020\u000eH\u0014J\n\u0010\u000f\u001a\u0004\u0018\u00010\u0010H\u0014J\n\u0010\u0011\u001a\u0004\u0018\u00010\u0010H\u0014J\b\u0010\u0012\u001a\u00020\u0013H\u0014R\u0014\u0010\u0005\u001a\u00020\u0006X\u0094D\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u001c\u0010\t\u001a\u0004\u0018\u00010\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\u000b\"\u0004\b\f\u0010\u0004\u00a8\u0006\u0014"},
   d2 = {"Lcom/velbedor/onekey/video/beauty/dialog/QBTakeCameraUseDialog;", "Lcom/velbedor/onekey/video/beauty/dialog/QBBaseDialog;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "contentViewId", "", "getContentViewId", "()I", "tcontext", "getTcontext", "()Landroid/content/Context;", "setTcontext", "init", "", "setEnterAnim", "", "setExitAnim", "setWidthScale", "", "app_oppoRelease"},
   k = 1,
   mv = {1, 7, 1},
   xi = 48
)
public final class QBTakeCameraUseDialog extends QBBaseDialog {
   private final int contentViewId;
   @Nullable
   private Context tcontext;

   public QBTakeCameraUseDialog(@NotNull Context context) {
      super(context);
      this.contentViewId = R.layout.dialog_take_camera_use_d;
      this.tcontext = context;
   }

   @Override
   public int getContentViewId() {
      return this.contentViewId;
   }

   @Nullable
   public final Context getTcontext() {
      return this.tcontext;
   }

   @Override
   public void init() {
      ((Button)this.findViewById(R.id.bt_konw)).setOnClickListener(view -> {
         this.dismiss();
      });
      ((ImageView)this.findViewById(R.id.iv_close)).setOnClickListener(view -> {
         this.dismiss();
      });
   }

   public final void setTcontext(@Nullable Context tcontext) {
      this.tcontext = tcontext;
   }

   @Override
   @Nullable
   public Void setEnterAnim() {
      return null;
   }

   @Override
   @Nullable
   public Void setExitAnim() {
      return null;
   }

   @Override
   public float setWidthScale() {
      return 0.8F;
   }
}
