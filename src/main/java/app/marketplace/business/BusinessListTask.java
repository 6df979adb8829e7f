/*
 * Runnable that applies the outcome of a business-list request to the MyBusinessList screen held
 * as the callback's target, choosing one of four UI updates by the type code given at
 * construction. Type 0 sends the user to login, 1 shows the "No Businesses Found" header, 2 hands
 * off to the adapter, and any other value only hides the loading bar.
 */
package app.marketplace.business;

import android.view.View;

import app.util.AppDataUtils;

import com.cyrarel.blackstonemanagement.marketplace.community_business.MyBusinessList;

import app.api.ApiCallbackHandler;

public final class BusinessListTask implements Runnable {

  public final int type;
  public final ApiCallbackHandler callback;

  public BusinessListTask(ApiCallbackHandler callback, int type) {
    this.type = type;
    this.callback = callback;
  }

  @Override
  public final void run() {
    // Every branch casts callback.target to MyBusinessList, so a callback aimed at any other
    // object fails with ClassCastException.
    switch (this.type) {
      case 0: {
        MyBusinessList myBusinessList = (MyBusinessList) this.callback.target;
        AppDataUtils.redirectToLogin(myBusinessList, myBusinessList.blackstoneApp);
        break;
      }
      case 1: {
        MyBusinessList myBusinessList = (MyBusinessList) this.callback.target;
        myBusinessList.loadingBar.setVisibility(View.GONE);
        myBusinessList.headerText.setText("No Businesses Found");
        myBusinessList.headerText.setVisibility(View.VISIBLE);
        break;
      }
      case 2: {
        MyBusinessList myBusinessList = (MyBusinessList) this.callback.target;
        myBusinessList.loadingBar.setVisibility(View.GONE);
        myBusinessList.businessAdapter.d();
        break;
      }
      default: {
        MyBusinessList myBusinessList = (MyBusinessList) this.callback.target;
        myBusinessList.loadingBar.setVisibility(View.GONE);
        break;
      }
    }
  }
}
