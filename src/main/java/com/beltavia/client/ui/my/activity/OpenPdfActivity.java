/*
 * Downloads the PDF named by the "link" intent extra and shows it. init reads the extras and
 * starts loadData, which checks the network, derives a file name from the link and runs
 * DownloadPDF. DownloadPDF's doInBackground streams the HTTP response into a file under external
 * storage. Its onPostExecute, on the UI thread, either hands that file to another app when
 * startWeb is set or renders it in pdfView with a page counter. The file is shared through the
 * outfile field: the background task writes it, onPostExecute reads it, and onDestroy deletes it
 * after a delay.
 */
package com.beltavia.client.ui.my.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.shockwave.pdfium.PdfDocument;
import com.beltavia.client.R;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.AppUtils;
import com.beltavia.client.utils.NetUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

public class OpenPdfActivity extends BaseActivity implements Topbar.TopbarClickListener {

    @BindView(R.id.topbar_openpdf)
    Topbar topbar_openpdf;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.pdf_load)
    RelativeLayout viewload;
    @BindView(R.id.no_network)
    View view_network;
    @BindView(R.id.tv_again_connect_noNetwork)
    TextView tv_again_connect_noNetwork;
    @BindView(R.id.page_tv)
    TextView page_tv;
    /**
     * Intent extras read in init: link is the download URL and also the source of the saved file
     * name, and title goes to the top bar.
     */
    String link;
    String title;
    /**
     * When true, the downloaded file is passed to another app through ACTION_VIEW instead of being
     * shown in pdfView; it defaults to false.
     */
    boolean startWeb;
    /**
     * Each loadData replaces this with the last path segment of link, including its leading slash.
     */
    private String pdfNameAll = "a.pdf";
    private String pdfName;
    /**
     * A 1024-byte copy buffer and the response stream, both set in doInBackground.
     */
    byte[] bytes;
    InputStream is;
    /**
     * Written by DownloadPDF and read by onPostExecute and onDestroy; it stays null until a 200
     * response has been received.
     */
    private File outfile;
    /**
     * Set to the external storage root only when storage is mounted.
     */
    private String outfilepath;
    private static final String TAG = OpenPdfActivity.class.getSimpleName();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_open_pdf;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        topbar_openpdf.setListener(this);
        link = getIntent().getStringExtra("link");
        title = getIntent().getStringExtra("title");
        startWeb = getIntent().getBooleanExtra("startWeb", false);
        topbar_openpdf.setTitleT(title);
        // The toast is shown, and loading does not start without a link.
        if (TextUtils.isEmpty(link)) {
            AppUtils.showToastKQ(OpenPdfActivity.this, "该文件打开异常,请退出重试", Toast.LENGTH_SHORT);
            return;
        }
        // The spinner animation is started once here; a retry through loadData does not restart
        // it.
        ImageView view = (ImageView) findViewById(R.id.image_progress);
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.loading_animation);
        view.startAnimation(operatingAnim);
        loadData();
    }

    @Override
    public void leftClick() {
        // The top bar's left button ends this activity through finishActivities.
        finishActivities(OpenPdfActivity.class);
    }

    @Override
    public void rightClick() {

    }

    /**
     * The retry text inside the no-network view runs the whole load again.
     */
    @OnClick(R.id.tv_again_connect_noNetwork)
    public void onClick() {
        loadData();
    }

    public void loadData() {
        // Without a connection, the no-network view is shown and nothing is downloaded until the
        // retry text is clicked.
        if (!NetUtils.isConnected(this)) {//网络不可用
            view_network.setVisibility(View.VISIBLE);
            Snackbar.make(tv_again_connect_noNetwork, "网络竟然崩溃了，请检查网络，刷新试一试。", Snackbar.LENGTH_SHORT).show();
            return;
        }
        // The no-network view is hidden again once a retry finds a connection.
        view_network.setVisibility(View.GONE);

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            outfilepath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        // For a link ending in "/docs/report.pdf", lastIndexOf finds the final slash and the
        // substring is "/report.pdf", slash included.
        pdfNameAll = link.substring(link.lastIndexOf("/"));
        int dotIndex = pdfNameAll.indexOf(".");
        // In that example the first dot is at index 7, so pdfName becomes ".pdf"; with no dot it
        // becomes empty.
        pdfName = dotIndex >= 0 ? pdfNameAll.substring(dotIndex) : "";
        try {
            // Download errors are caught inside DownloadPDF; this catch sees only exceptions
            // raised while starting the task.
            new DownloadPDF().execute();
        } catch (Exception e) {
            Toast.makeText(this, "文件异常", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Takes no parameters and reports no progress; the fields of the enclosing activity carry the
     * URL in and the saved file out.
     */
    class DownloadPDF extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            URL u;
            try {
                u = new URL(link);

                // 设置相关配置选项
                HttpURLConnection httpConnection = (HttpURLConnection) u
                        .openConnection();
                httpConnection.setRequestMethod("GET");
                httpConnection.setRequestProperty("Charset", "UTF-8");
                httpConnection.setDoInput(true);
                // Only the connect step is limited to 3000 ms; no read timeout is set on the
                // connection.
                httpConnection.setConnectTimeout(3000);
                // 连接到服务器
                httpConnection.connect();

                // Only a 200 response writes the file; any other code leaves outfile as it was,
                // and the method returns normally.
                if (200 == httpConnection.getResponseCode()) {
                    bytes = new byte[1024];
                    is = httpConnection.getInputStream();
                    // File joins the parent and the child "/report.pdf" into one path under the
                    // storage root.
                    outfile = new File(outfilepath + "/", pdfNameAll);
                    // An existing file is reused, and FileOutputStream overwrites it from the
                    // start rather than appending.
                    if (!outfile.exists())
                        outfile.createNewFile();
                    FileOutputStream fileOutputStream = new FileOutputStream(
                            outfile);
                    int cc;
                    // read returns -1 at the end of the stream, which ends the loop; each pass
                    // writes only the cc bytes actually read.
                    while ((cc = is.read(bytes)) > 0) {
                        fileOutputStream.write(bytes, 0, cc);
                    }
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The same string is returned in every case, including after a caught exception, so
            // onPostExecute always runs.
            return "下载完成";
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String result) {
            // The null check covers views that have already been unbound.
            if (viewload != null)
                viewload.setVisibility(View.GONE);
            if (startWeb) {//开启外部应用打开
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // After the viewer is started in its own task, finish() closes this activity,
                    // which leads to the delayed delete in onDestroy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri uri = Uri.fromFile(outfile);
                    intent.setDataAndType(uri, "application/pdf");
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    Toast.makeText(OpenPdfActivity.this, "打开失败,请重新尝试", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            } else {
                // The document opens on the first page, and swiping moves between pages.
                if (pdfView != null)
                    pdfView.fromFile(outfile)
                            .defaultPage(0)
                            .enableSwipe(true)
                            .onPageChange(new OnPageChangeListener() {

                                @Override
                                public void onPageChanged(int page, int pageCount) {
                                    // page is zero-based while pageCount is a total, so the first
                                    // of 12 pages shows "1 / 12".
                                    page_tv.setText((page + 1) + " / " + pageCount);
                                    page_tv.setVisibility(View.VISIBLE);
                                }
                            })
                            .enableAnnotationRendering(true) // render annotations (such as comments, colors or forms)
                            .onLoad(new OnLoadCompleteListener() {
                                @Override
                                public void loadComplete(int nbPages) {
                                    // The document metadata is only written to the log; none of it
                                    // is shown on screen.
                                    PdfDocument.Meta meta = pdfView.getDocumentMeta();
                                    Log.e(TAG, "title = " + meta.getTitle());
                                    Log.e(TAG, "author = " + meta.getAuthor());
                                    Log.e(TAG, "subject = " + meta.getSubject());
                                    Log.e(TAG, "keywords = " + meta.getKeywords());
                                    Log.e(TAG, "creator = " + meta.getCreator());
                                    Log.e(TAG, "producer = " + meta.getProducer());
                                    Log.e(TAG, "creationDate = " + meta.getCreationDate());
                                    Log.e(TAG, "modDate = " + meta.getModDate());

                                }
                            })
                            .onError(new OnErrorListener() {
                                @Override
                                public void onError(Throwable t) {
                                    // A load failure hides both the page counter and the loading
                                    // overlay, leaving just the toast.
                                    Toast.makeText(OpenPdfActivity.this, "文件加载异常,请退出重试", Toast.LENGTH_SHORT).show();
                                    page_tv.setVisibility(View.GONE);
                                    viewload.setVisibility(View.GONE);
                                }
                            }).load();
            }

            super.onPostExecute(result);
        }

    }

    @Override
    protected void onDestroy() {
        final Timer timer = new Timer();
        // The file is deleted 6000 ms after destroy, on the Timer's own thread rather than the UI
        // thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (outfile != null && outfile.exists()) {
                    outfile.delete();
                    // The log prints whether the file still exists after delete, so "false" means
                    // it was removed.
                    Log.e("删除文件", outfile.exists() + "");
                }
                // The timer is cancelled after its single run so that its thread ends.
                timer.cancel();
            }
        }, 6000);
        super.onDestroy();
    }
}
