/*
 * Base activity that sends OkHttp requests (GET, form POST and JSON POST), shows a loading dialog
 * while they run and hands the outcome to subclasses. Each request method calls initDialog, then
 * enqueues a call. Its callback dismisses the dialog, logs the exchange on a new thread and parses
 * the body with Gson into the class given. Network failures, empty bodies and parse errors reach
 * onError on the UI thread with fixed messages. Parsed objects reach onSuccess on the callback
 * thread. All requests share the single dialog field.
 */
package com.beltavia.client.net.http;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.beltavia.client.R;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.login.LoginActivity;
import com.beltavia.client.utils.SPUtils;
import com.beltavia.client.utils.okhttp.Httpok;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/*请求Http的基类时*/
public abstract class BaseHttpActivity extends BaseActivity {
    /**
     * Holds the dialog from the most recent initDialog; cancelLoading, showLoading and onDestroy
     * act on whichever dialog it references when they run.
     */
    Dialog dialog;

    /**
     * Gets back the request code the caller passed and the Gson object of type classOfT. It is
     * called directly on the OkHttp callback thread, and if it throws, the request's catch block
     * turns that into an onError("请求失败").
     */
    public abstract void onSuccess(String requesCode, Object result);

    /**
     * Every call to it is posted to the UI thread. The message is "网络请求失败,请重新尝试" for a transport
     * failure or empty body, and "请求失败" for a parse or onSuccess failure.
     */
    public abstract void onError(String result);

    //初始化加载框
    public void initDialog(Context context) {
        // On the main thread this inflates the progress layout, starts loading_animation on its
        // image and shows a new Dialog, which replaces any earlier one in dialog.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            View v = LayoutInflater.from(context).inflate(R.layout.dialog_progress_net, null);
            ImageView loadingImage = (ImageView) v.findViewById(R.id.image_progress);
            dialog = new Dialog(context, R.style.loading_dialog);
            dialog.setContentView(v);
            loadingImage.startAnimation(AnimationUtils.loadAnimation(context, R.anim.loading_animation));
            showLoading();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }
    /**
     * Sends a GET on the shared Httpok client. requestCode is only echoed to onSuccess and the
     * log, which lets one subclass tell several requests apart.
     */
    public void get_request(final Context context, final String url, final String requestCode, final Class classOfT){
        //初始化加载框
        initDialog(context);
        //创建一个Request
        final Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        //new call
        final Call call = Httpok.getInstance().mOkHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                cancelLoading();
                BaseHttpActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onError("网络请求失败,请重新尝试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //请求成功处理
                Gson gson = new Gson();
                // string() reads the whole body, and the HTTP status is never checked, so any
                // non-empty body, even from an error response, goes on to the session check and to
                // Gson.
                String replyed_result = response.body().string();
                //判断session是否过期,过期就跳转登陆界面
                JudgeCookieInvalid(replyed_result,context);

                //send to log_queue thread
                FormBody.Builder params=new FormBody.Builder();
                // A GET has no form fields, so an empty builder is logged and the parameter line
                // prints blank.
                Log_Queue(url,requestCode,replyed_result, params);
                //响应为空时提示错误
                if(TextUtils.isEmpty(replyed_result)){
                    // An empty body has already passed through JudgeCookieInvalid, which fails
                    // quietly on it, and it ends here with the network-failure message.
                    cancelLoading();
                    BaseHttpActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onError("网络请求失败,请重新尝试");
                        }
                    });
                    return;
                }
                try {
                    cancelLoading();
                    // If the body does not fit classOfT, Gson throws and the catch reports "请求失败".
                    // The dialog is already dismissed by this point.
                    final Object Result_change =   gson.fromJson(replyed_result,classOfT);
                    BaseHttpActivity.this.onSuccess(requestCode,Result_change);
                } catch (Exception e) {
                    BaseHttpActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                          onError("请求失败");
                        }
                    });
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Same flow as get_request, but it posts the fields in params. The builder is kept so that
     * Log_Queue can list the sent fields after the response arrives.
     */
    public void post_request(final Context context, final String url, final String requestCode, final Class classOfT, FormBody.Builder params){
        //初始化加载框
        initDialog(context);
        //创建一个Request
        final Request request = new Request.Builder()
                .url(url)
                .post(params.build())
                .build();
        //new call
        final Call call = Httpok.getInstance().mOkHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                cancelLoading();
                BaseHttpActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onError("网络请求失败,请重新尝试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //请求成功处理
                Gson gson = new Gson();
                String replyed_result = response.body().string();
                //判断session是否过期,过期就跳转登陆界面
                JudgeCookieInvalid(replyed_result,context);
                //send to log_queue thread
                Log_Queue(url,requestCode,replyed_result,params);

                //响应为空时提示错误
               if(TextUtils.isEmpty(replyed_result)){
                   cancelLoading();
                   BaseHttpActivity.this.runOnUiThread(new Runnable() {
                       @Override
                       public void run() {
                           onError("网络请求失败,请重新尝试");
                       }
                   });
                   return;
               }
                 try {
                     cancelLoading();
                     final Object Result_change =   gson.fromJson(replyed_result,classOfT);
                     BaseHttpActivity.this.onSuccess(requestCode,Result_change);
                } catch (Exception e) {
                     BaseHttpActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onError("请求失败");
                        }
                    });

                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Posts json as the raw body. Unlike the form methods, it builds a new OkHttpClient for each
     * call with 10 s connect and write timeouts and a 20 s read timeout, and it never calls
     * JudgeCookieInvalid, so a meta.code of "100000" here does not send the user to login.
     */
    public void post_request_json(final Context context, String url, final String resultCode, final Class classOfT, final String json) {
        //初始化加载框
        initDialog(context);
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        // FormBody.create resolves to the inherited static RequestBody.create, so the string is
        // sent verbatim with the JSON media type, not form-encoded.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),json);

        final Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        final Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                cancelLoading();
                BaseHttpActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onError("网络请求失败,请重新尝试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                String replyed_result = response.body().string();

                // Uses the String overload, so the JSON is logged exactly as sent.
                Log_Queue(url,resultCode,replyed_result,json);
                //响应为空时提示错误
              if(TextUtils.isEmpty(replyed_result)){
                  cancelLoading();
                  BaseHttpActivity.this.runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                          onError("网络请求失败,请重新尝试");
                      }
                  });
                  return;
              }
                try {
                    cancelLoading();
                    final Object Result_change =   gson.fromJson(replyed_result,classOfT);
                    BaseHttpActivity.this.onSuccess(resultCode,Result_change);
                } catch (Exception e) {
                    // Only this JSON variant dismisses the dialog again on failure.
                    cancelLoading();
                    e.printStackTrace();
                    BaseHttpActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onError("请求失败");
                        }
                    });
                }
            }
        });

    }

    //在子线程中打印请求日志
    public void Log_Queue(final String url, final String requestCode,final String result,final FormBody.Builder param) {
        // Each call starts its own thread, so lines from overlapping requests can interleave in
        // logcat.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.i("BaseHttpActivity.java","=====================================================================================================================");
                Log.i("BaseHttpActivity.java","      ");
                Log.i("BaseHttpActivity.java","requestCode= ["+requestCode+"]");
                Log.i("BaseHttpActivity.java","rqeuest_url= "+url);
                String params="";
                // Every pass rebuilds the form to read one field and appends its encoded name and
                // value. For example, fields a=1 and b=2 log as "a=1 b=2 " with a trailing space.
                for (int i=0;i<param.build().size();i++){
                    params=params+param.build().encodedName(i)+"="+param.build().encodedValue(i)+" ";
                }
                Log.i("BaseHttpActivity.java","rqeuest_param= "+params);
                Log.i("BaseHttpActivity.java","      ");
                Log.i("BaseHttpActivity.java","---------------------------------------------------------------------------------------------------------------------");
                Log.i("BaseHttpActivity.java","      ");
                Log.i("BaseHttpActivity.java","result="+result);
                Log.i("BaseHttpActivity.java","      ");
                Log.i("BaseHttpActivity.java","=====================================================================================================================");
            }

        }).start();
    }

    /**
     * JSON counterpart of the form overload; the request string is printed whole, with no field
     * loop.
     */
    public void Log_Queue(final String url, final String requestCode,final String result,final String param) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.i("BaseHttpActivity.java","=====================================================================================================================");
                Log.i("BaseHttpActivity.java","      ");
                Log.i("BaseHttpActivity.java","requestCode= ["+requestCode+"]");
                Log.i("BaseHttpActivity.java","rqeuest_url= "+url);
                Log.i("BaseHttpActivity.java","rqeuest_json= "+param);
                Log.i("BaseHttpActivity.java","      ");
                Log.i("BaseHttpActivity.java","---------------------------------------------------------------------------------------------------------------------");
                Log.i("BaseHttpActivity.java","      ");
                Log.i("BaseHttpActivity.java","result="+result);
                Log.i("BaseHttpActivity.java","      ");
                Log.i("BaseHttpActivity.java","=====================================================================================================================");
            }

        }).start();
    }

    //取消加载框
    public void cancelLoading() {
        // The dialog may only be dismissed on the UI thread, so calls from OkHttp callbacks are
        // posted. The posted task checks null and isShowing again because the dialog may have
        // closed or been replaced before the task runs.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } else {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (dialog != null && dialog.isShowing()) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

    }

    //加载框
    public void showLoading() {
        // Does nothing if no dialog has been built or it is already visible. If show() throws, for
        // example because the activity window is gone, the exception is printed rather than passed
        // on.
        if (dialog != null && !dialog.isShowing()) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                try {
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog that is still showing from outliving the activity's
        // window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected abstract void init(Bundle savedInstanceState);
    protected abstract int getLayoutID();


    //跳转登陆
    protected void toLogin(Context context) {
        // Clears the stored preferences first. CLEAR_TOP with SINGLE_TOP brings an existing
        // LoginActivity in the task to the front and finishes the activities above it, instead of
        // stacking a second copy.
        SPUtils.clear(context);
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    //判断token是否过期
    protected void JudgeCookieInvalid(String replyed_result, Context context) {
        // Expects a top-level "meta" object holding a string "code". A body that is empty, not
        // JSON, or missing either key throws, and the exception is only printed, so no redirect
        // happens. Because this runs before parsing, a redirect and the onSuccess or onError for
        // the same response both happen.
        try {
            JSONObject jsStr = new JSONObject(replyed_result);
            JSONObject meta = jsStr.getJSONObject("meta");
            String code = meta.getString("code");
            if (code.equals("100000")) {
                toLogin(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
