/*
 * Base RxJava subscriber that shows a loading dialog when a subscription starts, hands each item
 * to the subclass's _onNext, and closes the dialog on completion or error. Errors become user
 * feedback: an IOException gets a network toast, the not-logged-in message clears stored
 * preferences and opens LoginActivity, and any other message is toasted if isToast allows.
 * Subclasses supply only _onNext and _onError.
 */
package com.beltavia.client.rx;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.beltavia.client.R;
import com.beltavia.client.signlevalue.SignleBean;
import com.beltavia.client.ui.login.LoginActivity;
import com.beltavia.client.utils.SPUtils;
import com.beltavia.client.utils.ToastUtil;

import java.io.IOException;

import rx.Subscriber;

/**
 * 统一处理RXjava
 *
 * @param <T>
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {
    private static final String TAG = "RxSubscriber";
    private Context mContext;
    private Dialog dialog;
    /**
     * When false, only the toast for generic error messages is suppressed; the network toast and
     * the login redirect still happen.
     */
    private boolean isToast = true;


    /**
     * Builds the dialog up front, with the image's loading animation already started, so
     * showLoading only has to show it.
     */
    public RxSubscriber(Context context){
       this.mContext=context;

        //对话框上添加一个加载动画
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_progress_net, null);
        ImageView imageProgress = view.findViewById(R.id.image_progress);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.loading_animation);
        imageProgress.startAnimation(animation);
        dialog = new Dialog(mContext, R.style.loading_dialog);
        dialog.setContentView(view);

    }

    public RxSubscriber(Context context,boolean isToast){
        this(context);
        this.isToast=isToast;

    }


    @Override
    public void onCompleted() {
        cancelLoading();
    }

    @Override
    public void onError(Throwable e) {
        // The subclass hook runs first and gets no Throwable; the dialog is dismissed before any
        // toast or redirect.
        _onError();
        cancelLoading();
        if (e instanceof IOException){
            ToastUtil.makeShortText(mContext,"网络链接异常...");
        }else {
            // An error with no message stops here with no toast or stack trace.
            if(e.getMessage() == null) {
                return;
            }
            //未登录时清除本地数据并跳转到登录页
            if("未登录".equals(e.getMessage())) {
                SPUtils.clear(mContext);
                Intent intent = new Intent(mContext, LoginActivity.class);
                // CLEAR_TOP together with SINGLE_TOP reuses an existing LoginActivity in the task
                // and finishes the activities above it, rather than stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mContext.startActivity(intent);
            } else {
                if(isToast) {
                    ToastUtil.makeShortText(mContext,e.getMessage());
                }
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onNext(T t) {
        Log.e("rxSubscriber","请求成功");

        _onNext(t);
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError();

    @Override
    public void onStart() {
        super.onStart();
        //显示进度条
        showLoading();
    }

    /**
     * 显示
     */
    private void showLoading() {
        // Showing depends on a global flag in the SignleBean singleton, so it can turn the dialog
        // off for every subscriber; an exception from show is printed and swallowed so the request
        // still goes ahead.
        if (SignleBean.getInstance().isShowLoading()) {
            if (dialog != null && !dialog.isShowing()) {
                try {
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 取消
     */
    private void cancelLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
