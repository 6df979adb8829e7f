/*
 * Runnable that applies a listing-request outcome to the MyListing screen held as the
 * MultiplexCallback's target, choosing the UI update by type. Type 0 redirects to login, and type
 * 2 calls the adapter's d() and reveals the recycler. Type 1 and any other value both hide the
 * loading bar and show the header text.
 */
package app.marketplace.business;

import android.view.View;

import app.util.AppDataUtils;

import com.cyrarel.blackstonemanagement.marketplace.community_business.MyListing;

import app.base.MultiplexCallback;

public final class ListingTask implements Runnable {

  public final int type;
  public final MultiplexCallback callback;

  public ListingTask(MultiplexCallback callback, int type) {
    this.type = type;
    this.callback = callback;
  }

  @Override
  public final void run() {
    switch (this.type) {
      case 0: {
        MyListing myListing = (MyListing) this.callback.target;
        AppDataUtils.redirectToLogin(myListing, myListing.blackstoneApp);
        break;
      }
      case 1: {
        MyListing myListing = (MyListing) this.callback.target;
        myListing.loadingBar.setVisibility(View.GONE);
        myListing.headerText.setVisibility(View.VISIBLE);
        break;
      }
      case 2: {
        MyListing myListing = (MyListing) this.callback.target;
        // Unlike the other branches, this one leaves the header text untouched and makes the
        // recycler visible instead.
        myListing.listingAdapter.d();
        myListing.loadingBar.setVisibility(View.GONE);
        myListing.listingRecycler.setVisibility(View.VISIBLE);
        break;
      }
      default: {
        MyListing myListing = (MyListing) this.callback.target;
        myListing.loadingBar.setVisibility(View.GONE);
        myListing.headerText.setVisibility(View.VISIBLE);
        break;
      }
    }
  }
}
