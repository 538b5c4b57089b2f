/*
 * Runs downloads through a service that NetManager.createDownload supplies for the caller's
 * progress listener, asked for anew on each call; both methods return the raw ResponseBody
 * Observable.
 */
package com.beltavia.client.model.my.impl;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.model.my.IDownloadModel;
import com.beltavia.client.net.NetManager;
import com.beltavia.client.net.download.DownloadProgressListener;

import okhttp3.ResponseBody;

import rx.Observable;

public class DownloadModelImpl implements IDownloadModel {
    @Override
    public Observable<ResponseBody> download(String url, DownloadProgressListener listener) {
        // The argument that the interface names projectid arrives here as url and goes to download
        // unchanged.
        return NetManager.getInstance().createDownload(BeltaviaService.class,listener).download(url);
    }

    @Override
    public Observable<ResponseBody> downloadPDF(String url, DownloadProgressListener listener) {
        return NetManager.getInstance().createDownload(BeltaviaService.class,listener).downloadPDF(url);
    }
}
