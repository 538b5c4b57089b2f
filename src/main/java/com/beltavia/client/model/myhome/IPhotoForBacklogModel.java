/*
 * Contract for one page of backlog photos, chosen by an int page and a type string, returned as a
 * list.
 */
package com.beltavia.client.model.myhome;

import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.myhome.PhotoforbacklogBean;

import java.util.List;

import rx.Observable;

public interface IPhotoForBacklogModel {


    Observable<HttpResult<List<PhotoforbacklogBean>>> photoForBacklog( int page , String type);
}
