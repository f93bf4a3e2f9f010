package com.velbedor.onekey.video.beauty.dialog;

import android.content.Context;
import android.widget.TextView;

import com.velbedor.onekey.video.beauty.R;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
   d1 = {"\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0001\n\u0002\b\u0003\n\u0002\u0010\u0007\n\u0002\b\u0002\u0018\u00002\u00020\u0001:\u0001\u001bB\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0013\u001a\u00020\u0014H\u0014J\n\u0010\u0015\u001a\u0004\u0018\u00010\u0016H\u0014J\n\u0010\u0017\u001a\u0004\u0018\u00010\u0016H\u0014J\u0010\u0010\u0018\u001a\u00020\u00142\b\u0010\t\u001a\u0004\u0018\u00010\nJ\b\u0010\u0019\u001a\u00020\u001aH\u0014R\u0014\u0010\u0005\u001a\u00020\u0006X\u0094D\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u001c\u0010\t\u001a\u0004\u0018\u00010\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u001c\u0010\u000f\u001a\u0004\u0018\u00010\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0011\"\u0004\b\u0012\u0010\u0004\u00a8\u0006\u001c"},
   d2 = {"Lcom/velbedor/onekey/video/beauty/dialog/QBQuitTipDialog;", "Lcom/velbedor/onekey/video/beauty/dialog/QBBaseDialog;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "contentViewId", "", "getContentViewId", "()I", "listener", "Lcom/velbedor/onekey/video/beauty/dialog/QBQuitTipDialog$OnSelectQuitListener;", "getListener", "()Lcom/velbedor/onekey/video/beauty/dialog/QBQuitTipDialog$OnSelectQuitListener;", "setListener", "(Lcom/velbedor/onekey/video/beauty/dialog/QBQuitTipDialog$OnSelectQuitListener;)V", "tcontext", "getTcontext", "()Landroid/content/Context;", "setTcontext", "init", "", "setEnterAnim", "", "setExitAnim", "setOnSelectButtonListener", "setWidthScale", "", "OnSelectQuitListener", "app_oppoRelease"},
   k = 1,
   mv = {1, 7, 1},
   xi = 48
)
public final class QBQuitTipDialog extends QBBaseDialog {
   private final int contentViewId;
   @Nullable
   private QBQuitTipDialog.OnSelectQuitListener listener;
   @Nullable
   private Context tcontext;

   public QBQuitTipDialog(@NotNull Context context) {
      super(context);
      this.contentViewId = R.layout.dialog_quit_tip_d;
      this.tcontext = context;
   }

   @Override
   public int getContentViewId() {
      return this.contentViewId;
   }

   @Nullable
   public final QBQuitTipDialog.OnSelectQuitListener getListener() {
      return this.listener;
   }

   @Nullable
   public final Context getTcontext() {
      return this.tcontext;
   }

   @Override
   public void init() {
      ((TextView)this.findViewById(R.id.bt_quit)).setOnClickListener(view -> {
         if (this.listener != null) {
            QBQuitTipDialog.OnSelectQuitListener listener = this.listener;
            Intrinsics.checkNotNull(listener);
            listener.sure();
         }

         this.dismiss();
      });
      ((TextView)this.findViewById(R.id.bt_cancle)).setOnClickListener(view -> {
         this.dismiss();
      });
   }

   public final void setListener(@Nullable QBQuitTipDialog.OnSelectQuitListener listener) {
      this.listener = listener;
   }

   public final void setOnSelectButtonListener(@Nullable QBQuitTipDialog.OnSelectQuitListener listener) {
      this.listener = listener;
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

   @Metadata(
      d1 = {"\0\u0010\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&\u00a8\u0006\u0004"},
      d2 = {"Lcom/velbedor/onekey/video/beauty/dialog/QBQuitTipDialog$OnSelectQuitListener;", "", "sure", "", "app_oppoRelease"},
      k = 1,
      mv = {1, 7, 1},
      xi = 48
   )
   public interface OnSelectQuitListener {
      void sure();
   }
}
