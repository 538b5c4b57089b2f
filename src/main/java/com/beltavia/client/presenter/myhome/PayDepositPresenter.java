package com.beltavia.client.presenter.myhome;

import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.view.ViewImpl;

/**
 * 缴纳保证金
 */

public class PayDepositPresenter extends BasePresenter<ViewImpl> {
}
