/*
 * An update prompt that shows a version and description, then downloads an APK from apkUrl to
 * nt/nt.apk under the app's files directory and opens it with the system package installer through
 * a FileProvider URI. onCreate sets the layout, makes the dialog non-cancelable and calls
 * initView. initView deletes any earlier download, chooses saveDir and wires the buttons. The
 * update button starts downLoadApk on a new thread, and any IOException there shows a toast and
 * dismisses the dialog.
 */
package com.velbedor.onekey.video.beauty.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.velbedor.onekey.video.beauty.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.blankj.utilcode.util.ToastUtils;

public class QBNewVersionDialog extends Dialog {

    private TextView mBtUpdate;
    private TextView mBtNoUpdate;
    private TextView mView2;
    private Window mDialogWindow;
    private String mPath;
    /**
     * Stays null when external storage is not mounted; downLoadApk turns that into its failure
     * path.
     */
    public File saveDir = null;
    public String version;
    public String description;
    public String statu;
    public String apkUrl;
    private Activity context;
    private ProgressBar numberProgressPar;
    private Linstener mLinstener;
    private LinearLayout mLinearLayout;


    public QBNewVersionDialog(Activity context, String version, String description, String url, String statu) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        this.version = version;
        this.description = description;
        this.statu = statu;
        // statu is only ever compared against the literal "false" in initView.
        apkUrl = url;
    }

    private void initView() {

        mBtUpdate = findViewById(R.id.bt_update);
        mBtNoUpdate = findViewById(R.id.bt_noupdate);
        TextView tv_new_version = findViewById(R.id.tv_new_version);
        TextView tv_new_description = findViewById(R.id.tv_new_description);
        mView2 = findViewById(R.id.tv_updatedialog_msg);
        numberProgressPar = findViewById(R.id.number_progress_bar);
        mLinearLayout = findViewById(R.id.ll_button);
        tv_new_version.setText("V" + version);
        tv_new_description.setText(description);
        mBtNoUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        int i = apkUrl.lastIndexOf("/");
        String apkName = apkUrl.substring(i + 1, apkUrl.length());
        // Removes a leftover file from an earlier run at the same path saveDir will use, so the
        // new download starts fresh.
        RecursionDeleteFile(new File(context.getFilesDir().getAbsolutePath() + "/nt/nt.apk"));
        // saveDir is set only when the external storage state reads mounted; otherwise a toast
        // shows and saveDir keeps its null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String savePath = context.getFilesDir().getAbsolutePath() + "/nt/nt.apk";
            saveDir = new File(savePath);
        } else {
            ToastUtils.showLong("SDCard不存在或者写保护");
        }

        // Calling equals on the literal makes a null statu safe: any value other than "false",
        // null included, hides the skip button.
        if ("false".equals(statu)) {
            mBtNoUpdate.setVisibility(View.VISIBLE);
        } else {
            mBtNoUpdate.setVisibility(View.GONE);
        }

        mBtUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ToastUtils.showLong("开始下载");
                numberProgressPar.setVisibility(View.VISIBLE);
                mLinearLayout.setVisibility(View.GONE);
                downLoadApk();
            }
        });
    }

    public void downLoadApk()
    {
        // OkHttp's execute blocks until the response arrives, so the request and file writing run
        // off the calling thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Throwing here sends a missing save location through the same catch block as
                    // network errors.
                    if (saveDir == null) throw new IOException("external storage not mounted");
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build()).execute();
                    // Any non-2xx status counts as a failed download.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    ResponseBody body = response.body();
                    long total = body.contentLength();
                    // The nt directory may have been removed or never created, and
                    // FileOutputStream needs the parent to exist.
                    saveDir.getParentFile().mkdirs();
                    InputStream in = body.byteStream();
                    FileOutputStream out = new FileOutputStream(saveDir);
                    byte[] buf = new byte[8192];
                    long sum = 0;
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        sum += len;
                        // Percent done from bytes written over contentLength, for example 4096 of
                        // 8192 bytes gives 50.
                        numberProgressPar.setProgress((int) (sum * 100 / total));
                    }
                    out.close();
                    in.close();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The authority string must match a FileProvider declared by the app, or
                    // getUriForFile throws.
                    intent.setDataAndType(FileProvider.getUriForFile(context, "com.velbedor.onekey.video.beauty.fileprovider", saveDir),
                            "application/vnd.android.package-archive");
                    // The read-permission grant lets the installer open the content URI, and
                    // NEW_TASK allows the activity to start from this background thread.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(intent);
                } catch (IOException e) {
                    ToastUtils.showLong("下载失败");
                    dismiss();
                }
            }
        }).start();
    }

    /**
     * Depth-first delete: File.delete fails on a non-empty directory, so children go first. A path
     * that does not exist is neither a file nor a directory, and nothing happens.
     */
    public void RecursionDeleteFile(File file) {
        if (file.isFile()) {
            file.delete();
            return;
        }
        if (file.isDirectory()) {
            File[] childFile = file.listFiles();
            if (childFile == null || childFile.length == 0) {
                file.delete();
                return;
            }
            for (File f : childFile) {
                RecursionDeleteFile(f);
            }
            file.delete();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_version_d);
        // Back presses and outside touches will not close the dialog; only the buttons or a failed
        // download dismiss it.
        setCancelable(false);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView();
    }

    public void setDismissListener(Linstener mLinstener)
    {
        this.mLinstener = mLinstener;
    }


    public interface Linstener
    {
        public abstract void onClick(View v);
    }

}
