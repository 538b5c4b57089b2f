/*
 * Shows a contract as a PDF and sends the user on to signing or payment. fetchData asks the
 * presenter for the archive file of contractId, and onSuccess with tag getArchiveFile sets the
 * bottom bar from signatureType, builds link and calls loadData. loadData starts httpHandler,
 * whose background thread downloads link into a.pdf in the cache directory and posts what 1 or 0
 * to handler. On what 1, handler calls httpDownPDF, which either hands the file to an external
 * viewer or renders it in pdfView. The fields link, outfilepath, outfile, bytes and is are written
 * on one thread and read on another, so link and outfilepath must be set before the download
 * starts.
 */
package com.beltavia.client.ui.my.activity.ocr;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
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
import com.beltavia.client.data.Qianyue.ArchiveFileBean;
import com.beltavia.client.data.auth.SignContractActivity;
import com.beltavia.client.presenter.qianyue.QianyuePresenter;
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.myHome.activity.PayDepositActivity;
import com.beltavia.client.ui.qianyue.ChangeQianyueActivity;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.NetUtils;
import com.beltavia.client.view.ViewImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ContractPdfActivity extends BaseMvpActivity<ViewImpl, QianyuePresenter> implements Topbar.TopbarClickListener, ViewImpl<Object> {

    @BindView(R.id.topbar_sign)
    Topbar topbar;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.tv_again_connect_noNetwork)
    TextView tv_again_connect_noNetwork;
    @BindView(R.id.no_network)
    View view_network;
    @BindView(R.id.pdf_load)
    RelativeLayout viewload;
    @BindView(R.id.contract_pdf_bottom_ll)
    LinearLayout mContractPdfBottomLl;
    @BindView(R.id.tv_bottom)
    TextView mTvBottom;
    @BindView(R.id.page_tv)
    TextView mPageTv;

    private String titleName = "";
    private String contractId;
    /**
     * Read buffer of 1024 bytes, replaced at the start of each download and shared by both
     * download paths.
     */
    byte[] bytes;
    /**
     * Full file URL, set in onSuccess from the archive bean and read by the download thread; it
     * stays null until then.
     */
    String link;
    private String outfilepath;
    private String pdfName;
    /**
     * Fixed file name, so every download overwrites the same file in the cache directory.
     */
    private String pdfNameAll = "a.pdf";
    /**
     * The written file, assigned only once a 200 response arrives; httpDownPDF reads it to open or
     * render the document.
     */
    private File outfile;
    InputStream is;
    String title = "title";
    /**
     * When true, httpDownPDF opens the file in an external viewer and closes this screen instead
     * of rendering it in pdfView; it defaults to false.
     */
    boolean startWeb;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void init(Bundle savedInstanceState) {
        contractId = getIntent().getStringExtra("contractId");
        titleName = getIntent().getStringExtra("titleName");
        // Two title values are replaced with their signing-screen titles. The result is also
        // passed on to SignContractActivity in onViewClicked.
        if (titleName.equals("定金合同")) {
            titleName = "定金签约";
        } else if (titleName.equals("正签合同")) {
            titleName = "正签签约";
        }
        topbar.setTitleT(titleName);
        topbar.setListener(this);
        // When offline, the no-network view stays shown and init returns early; the retry text's
        // onClick checks again and restarts the request.
        if (!NetUtils.isConnected(this)) {
            view_network.setVisibility(View.VISIBLE);
            Snackbar snackbar = Snackbar.make(tv_again_connect_noNetwork, "网络竟然崩溃了，请检查网络，刷新试一试。", Snackbar.LENGTH_SHORT);
            snackbar.show();
            return;
        }
        view_network.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_contract_pdf;
    }

    @Override
    public void leftClick() {
        // Closes this screen through the base class's finishActivities, given this class.
        finishActivities(ContractPdfActivity.class);
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onSuccess(String tag, Object o) {
        // Dispatches presenter results by tag; unknown tags are ignored.
        switch (tag) {
            case "getArchiveFile":
                ArchiveFileBean bean = (ArchiveFileBean) o;
                int signatureType = bean.getSignatureType();
                // A value of 1 shows the bar as the signing button. A value of 3 sets the payment
                // label but keeps the bar invisible, while it still takes its layout space. Any
                // other value removes the bar. onViewClicked later picks its target by this label.
                if (signatureType == 1) {
                    mContractPdfBottomLl.setVisibility(View.VISIBLE);
                    mTvBottom.setText("签署合同");
                } else if (signatureType == 3) {
                    mContractPdfBottomLl.setVisibility(View.INVISIBLE);
                    mTvBottom.setText("去付款");
                } else {
                    mContractPdfBottomLl.setVisibility(View.GONE);
                }

                String filePath = bean.getFilePath();
                // Prefix and path are joined with no separator added, so prefix "P/" and path
                // "x.pdf" give "P/x.pdf"; any slash must already be part of one of them.
                link = bean.getUrlPrefix() + filePath;
                loadData();
                break;
            case "downloadPDF":
                File file = (File) o;
                String name = file.getName();
                pdfView.fromFile(file);
                break;
        }
    }

    @Override
    public void onError() {

    }

    /**
     * Retry for the no-network view: when the connection is back, it hides the view and restarts
     * the whole chain from fetchData.
     */
    @OnClick({R.id.tv_again_connect_noNetwork})
    public void onClick() {
        if (!NetUtils.isConnected(this)) {
            view_network.setVisibility(View.VISIBLE);
            Snackbar snackbar = Snackbar.make(tv_again_connect_noNetwork, "网络竟然崩溃了，请检查网络，刷新试一试。", Snackbar.LENGTH_SHORT);
            snackbar.show();
            return;
        }
        view_network.setVisibility(View.GONE);
        fetchData();
    }


    @Override
    protected QianyuePresenter initPresenter() {
        return new QianyuePresenter();
    }

    @Override
    protected void fetchData() {
        // contractId is the only parameter; the reply is read by the getArchiveFile case of
        // onSuccess.
        Map<String, String> param = new HashMap<>();
        param.put("contractId", contractId);
        mPresenter.getArchiveFile(this, param);
    }


    public void loadData() {
        // Checked again because this runs after an asynchronous reply, and the connection may have
        // dropped in the meantime.
        if (!NetUtils.isConnected(this)) {
            view_network.setVisibility(View.VISIBLE);
            Snackbar snackbar = Snackbar.make(tv_again_connect_noNetwork, "网络竟然崩溃了，请检查网络，刷新试一试。", Snackbar.LENGTH_SHORT);
            snackbar.show();
            return;
        }
        view_network.setVisibility(View.GONE);
        // Set here, before the download thread starts, because that thread builds outfile from
        // this path.
        outfilepath = getCacheDir().getAbsolutePath();
        // Keeps the text from the first dot on, so "a.pdf" gives ".pdf".
        pdfName = pdfNameAll.substring(pdfNameAll.indexOf("."));
        // The catch covers only starting the thread; download failures reach handler as what 0
        // instead.
        try {
            httpHandler();
        } catch (Exception e) {
            Toast.makeText(ContractPdfActivity.this, "文件异常", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (outfile.exists()) {
                    outfile.delete();
                    Log.e("删除文件", "" + outfile.exists());
                }
            }
        }, 6000);
        timer.cancel();
        super.onDestroy();
    }


    private void httpDownPDF() {
        // External path: sends ACTION_VIEW with the file's Uri and the PDF type. Any exception
        // from building or starting the intent shows a toast, and this screen stays open.
        if (startWeb) {
            try {
                Intent infoIntent = new Intent("android.intent.action.VIEW");
                infoIntent.addCategory("android.intent.category.DEFAULT");
                infoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri path = Uri.fromFile(outfile);
                infoIntent.setDataAndType(path, "application/pdf");
                startActivity(infoIntent);
                finish();
            } catch (Exception e) {
                Toast.makeText(this, "打开失败,请重新尝试", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // pdfView is null once the views are unbound, so a download that finishes after that
            // is dropped here.
            if (pdfView != null) {
                pdfView.fromFile(outfile)
                        .defaultPage(0)
                        .enableSwipe(true)
                        .onPageChange(new OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {
                                // page is zero-based, so page 0 of 5 shows "1 / 5".
                                mPageTv.setText(page + 1 + " / " + pageCount);
                                mPageTv.setVisibility(View.VISIBLE);
                            }
                        })
                        .enableAnnotationRendering(true)
                        .onLoad(new OnLoadCompleteListener() {
                            @Override
                            public void loadComplete(int nbPages) {
                                PdfDocument.Meta meta = pdfView.getDocumentMeta();
                                Log.e(TAG, "title = " + meta.getTitle());
                                Log.e(TAG, "author = " + meta.getAuthor());
                                Log.e(TAG, "subject = " + meta.getSubject());
                                Log.e(TAG, "keywords = " + meta.getKeywords());
                                Log.e(TAG, "creator = " + meta.getCreator());
                                Log.e(TAG, "producer = " + meta.getProducer());
                                Log.e(TAG, "creationDate = " + meta.getCreationDate());
                                Log.e(TAG, "modDate = " + meta.getModDate());
                                // The loading overlay is hidden only after the document has
                                // parsed, so it covers both the download and the load.
                                view_network.setVisibility(View.GONE);
                                viewload.setVisibility(View.GONE);
                            }
                        })
                        .onError(new OnErrorListener() {
                            @Override
                            public void onError(Throwable t) {
                                // On a load error the page counter is hidden, but the loading
                                // overlay is left as it was.
                                Toast.makeText(ContractPdfActivity.this, "文件加载异常,请退出重试", Toast.LENGTH_SHORT).show();
                                mPageTv.setVisibility(View.GONE);
                            }
                        })
                        .load();
            }
        }
    }

    /**
     * Does the same download as httpHandler, but through AsyncTask. doInBackground returns a
     * non-null string only for a written file, and onPostExecute, on the UI thread, shows an error
     * for null or calls httpDownPDF otherwise.
     */
    class DownloadContractPDF extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            URL url = null;
            try {
                url = new URL(link);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("Charset", "UTF-8");
                conn.setDoInput(true);
                // Only the connect step is limited, to 3000 ms.
                conn.setConnectTimeout(3000);
                conn.connect();
                // Only 200 writes the file and returns "下载完成"; any other status or an
                // IOException returns null and onPostExecute shows an error.
                if (200 == conn.getResponseCode()) {
                    bytes = new byte[1024];
                    is = conn.getInputStream();
                    // FileOutputStream truncates an existing file, so createNewFile only matters
                    // when the file is absent.
                    outfile = new File(outfilepath + "/", pdfNameAll);
                    if (!outfile.exists()) {
                        outfile.createNewFile();
                    }
                    FileOutputStream fos = new FileOutputStream(outfile);
                    int len = +1;
                    // read returns -1 at the end of the stream, which ends the loop; each chunk of
                    // up to 1024 bytes is written as it arrives.
                    while ((len = is.read(bytes)) > 0) {
                        fos.write(bytes, 0, len);
                    }
                    fos.flush();
                    fos.close();
                    return "下载完成";
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            if (s == null) {
                Toast.makeText(ContractPdfActivity.this, "文件异常", Toast.LENGTH_SHORT).show();
            } else {
                httpDownPDF();
            }
            super.onPostExecute(s);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * Runs httpDownPDF on the thread the Handler was created on, which is the UI thread when the
     * activity is built, so the PDF view is touched from there; a failed download (what 0) shows
     * an error instead. The arg1 and obj fields are read but not used.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int type = msg.arg1;
            String name = (String) msg.obj;
            if (msg.what != 1) {
                Toast.makeText(ContractPdfActivity.this, "文件异常", Toast.LENGTH_SHORT).show();
                return;
            }
            httpDownPDF();
        }
    };

    /**
     * Downloads on a new thread rather than the UI thread, then hands the outcome to handler so
     * the views are touched only there.
     */
    private void httpHandler() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                URL url = null;
                // Stays 0 for a non-200 status or any caught exception, and becomes 1 only after
                // the file is flushed and closed.
                int what = 0;
                try {
                    url = new URL(link);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setRequestProperty("Charset", "UTF-8");
                    conn.setDoInput(true);
                    conn.setConnectTimeout(3000);
                    conn.connect();
                    if (200 == conn.getResponseCode()) {
                        bytes = new byte[1024];
                        is = conn.getInputStream();
                        // Same fixed path as the AsyncTask path: the cache directory plus a.pdf.
                        outfile = new File(outfilepath + "/", pdfNameAll);
                        if (!outfile.exists()) {
                            outfile.createNewFile();
                        }
                        FileOutputStream fos = new FileOutputStream(outfile);
                        int len = +1;
                        while ((len = is.read(bytes)) > 0) {
                            fos.write(bytes, 0, len);
                        }
                        fos.flush();
                        fos.close();
                        what = 1;
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Only a written file (what 1) is shown; a failed request sends what 0.
                Message msg = handler.obtainMessage();
                msg.what = what;
                msg.arg1 = 10001;
                handler.sendMessage(msg);
            }
        });
        thread.start();
    }


    /**
     * Routes by the bottom label set in onSuccess. The payment label opens PayDepositActivity with
     * four empty extras; any other text opens SignContractActivity with this contract's id and
     * title. Either way, this screen and ChangeQianyueActivity are then closed through
     * finishActivities.
     */
    @OnClick(R.id.contract_pdf_bottom_ll)
    public void onViewClicked() {
        if (mTvBottom.getText().toString().equals("去付款")) {
            Intent intent = new Intent(this, PayDepositActivity.class);
            intent.putExtra("price", "");
            intent.putExtra("contratNo", "");
            intent.putExtra("signMoney", "");
            intent.putExtra("pay_type", "");
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, SignContractActivity.class);
            intent.putExtra("contractId", contractId);
            intent.putExtra("titleName", titleName);
            startActivity(intent);
        }
        finishActivities(ContractPdfActivity.class);
        finishActivities(ChangeQianyueActivity.class);
    }
}
