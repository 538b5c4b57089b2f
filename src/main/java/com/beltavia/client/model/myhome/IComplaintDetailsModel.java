/*
 * Contract for loading one complaint's details, a ComplainBean, by its int complaint id.
 */
package com.beltavia.client.model.myhome;

import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.myhome.ComplainBean;

import rx.Observable;

public interface IComplaintDetailsModel {


    Observable<HttpResult<ComplainBean>> complainDetail(int complainId);
}
