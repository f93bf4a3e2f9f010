package com.velbedor.onekey.video.beauty.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;

import com.velbedor.onekey.video.beauty.R;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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
