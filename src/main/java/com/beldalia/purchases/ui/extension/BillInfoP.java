/*
 * Requests a bill by bid and passes the response to BillInfoActivity.setInfo. setIndexs(1) tags
 * the request, so onSuccess acts only for index 1, and the request result is registered with the
 * activity through addDisposable.
 */
package com.beldalia.purchases.ui.extension;

import com.beldalia.purchases.base.BaseP;

import java.util.Map;

public class BillInfoP extends BaseP {
  private BillInfoActivity infoActivity;

  public BillInfoP(BillInfoActivity infoActivity) {
    super(infoActivity);
    this.infoActivity = infoActivity;
  }

  public void getBillInfo(String bid) {
    infoActivity.addDisposable(HTTPS(setIndexs(1).getBService().getBillInfo(bid, tokens(), divice())));
  }

  @Override public void onSuccess(int index, String msg, Object data) {
    if (index == 1) {
      infoActivity.setInfo((Map<String, Object>) data);
    }
  }
}
