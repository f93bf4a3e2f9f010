package com.velbedor.onekey.video.beauty.dialog;

import android.content.Context;
import android.widget.TextView;

import com.velbedor.onekey.video.beauty.R;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QBPermissionsTipDialogD extends QBBaseDialog {
   private final int contentViewId;
   @Nullable
   private QBPermissionsTipDialogD.OnSelectQuitListener listener;
   @Nullable
   private Context tcontext;

   public QBPermissionsTipDialogD(@NotNull Context context) {
      super(context);
      this.contentViewId = R.layout.dialog_permission_tip_d;
      this.tcontext = context;
   }

   @Override
   public int getContentViewId() {
      return this.contentViewId;
   }

   @Nullable
   public final QBPermissionsTipDialogD.OnSelectQuitListener getListener() {
      return this.listener;
   }

   @Nullable
   public final Context getTcontext() {
      return this.tcontext;
   }

   @Override
   public void init() {
      ((TextView)this.findViewById(R.id.bt_cancle)).setOnClickListener(view -> {
         if (this.listener != null) {
            QBPermissionsTipDialogD.OnSelectQuitListener listener = this.listener;
            Intrinsics.checkNotNull(listener);
            listener.sure();
         }

         this.dismiss();
      });
      ((TextView)this.findViewById(R.id.bt_quit)).setOnClickListener(view -> {
         this.dismiss();
      });
   }

   public final void setListener(@Nullable QBPermissionsTipDialogD.OnSelectQuitListener listener) {
      this.listener = listener;
   }

   public final void setOnSelectButtonListener(@Nullable QBPermissionsTipDialogD.OnSelectQuitListener listener) {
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

   public interface OnSelectQuitListener {
      void sure();
   }
}
