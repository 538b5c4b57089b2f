/*
 * Contract for a paged complaint list filtered by type and status strings; ComplaintListModelImpl
 * reorders these arguments for the service.
 */
package com.beltavia.client.model.myhome;

import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.myhome.ComplainListBean;

import java.util.List;

import rx.Observable;

public interface IComplaintListModel {


    Observable<HttpResult<List<ComplainListBean>>> complainList(int page,String type, String status );
}
