/*
 * Hosts a payment screen made of a ViewPager of fragments and two buttons that switch pages. If
 * onCreate gets a saved state, or the application reports its property list as loaded, setupPager
 * builds the pager at once. Otherwise a non-cancelable progress dialog is shown and
 * BlackstoneService is started with the download_make_payment action. The activity's receiver
 * listens for the finished and error local broadcasts only between onResume and onPause. The
 * static list, JSON and strings are shared with the nested fragments and outside listeners, so
 * they outlive any single activity instance.
 */
package com.cyrarel.blackstonemanagement;

import app.adapter.ItemClickListener;
import app.broadcast.ReceiverDispatcher;
import app.callbacks.DismissDialogListener;
import holders.PageChangeListener;
import input.TouchListener;
import logging.LogHelper;
import app.ui.CommunityListAdapter;
import app.ui.CopyIdClickListener;
import app.ui.CopyTextClickListener;
import app.ui.DialogDismissListener;
import app.ui.PaymentNavClickListener;
import app.ui.FormEntry;
import app.ui.PaymentTabLabelUpdater;
import app.ui.SelectableItemAdapter;
import app.util.AppDataUtils;
import app.util.DialogUtils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import org.json.JSONArray;

public class MakePaymentAssociationActivity extends app.base.ActivityRef
{

	/**
	 * Static and final, so the list reference never changes; only its contents do.
	 * MakePaymentItemsFragment wraps this same object in its adapter.
	 */
	public static final ArrayList communityItems = new ArrayList<>();
	/** The same list under the name the payment listeners read. */
	public static final ArrayList paymentItems = communityItems;
	/**
	 * Starts as null. MakePaymentListFragment parses it again each time it builds its view, so it
	 * reads whatever value is current at that moment.
	 */
	public static JSONArray accountsJson = null;
	public static FormEntry currentPayment = null;
	public static String paymentTitle = null;
	public static String paymentMessage = null;
	public static String paymentReference = null;
	/** The chosen property's payment link, payment type and payment date. */
	public static String assocPaymentId, assocPaymentType, assocPaymentDate;
	/** The page buttons under the names the tab labels use. */
	public Button pageOneButton, pageTwoButton;
	public MakePaymentPagerAdapter pagerAdapter;
	public ViewPager viewPager;
	/**
	 * Saved under tab_position. In this file it changes only when setupPager reads it back from a
	 * restored bundle; otherwise it stays 0.
	 */
	public int tabPosition = 0;
	/**
	 * Assigned in setupPager. switchPage dereferences both buttons, so it must not run before
	 * setupPager has set them.
	 */
	public Button firstButton = null;
	public Button secondButton = null;
	public BlackstoneApp app = null;
	public int lastPage = 0;
	public ProgressDialog progressDialog;
	public ReceiverDispatcher receiver;

	/**
	 * Builds a dialog with one Close button (-3 is AlertDialog.BUTTON_NEUTRAL). The finish flag
	 * goes to DialogDismissListener together with the activity.
	 */
	public static void showMessageDialog(MakePaymentAssociationActivity activity, String title, String message, boolean finishOnClose)
	{
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
		AlertDialog alertdialog = builder.create();
		alertdialog.setTitle(title);
		alertdialog.setMessage(message);
		alertdialog.setButton(-3, "Close", new DialogDismissListener(finishOnClose, activity, 2));
		alertdialog.show();
	}

	/**
	 * Converts the message with String.valueOf before delegating, so a null CharSequence is shown
	 * as the text "null" instead of failing.
	 */
	public static void showAlertDialog(MakePaymentAssociationActivity activity, String title, CharSequence message, boolean finishOnClose)
	{
		showMessageDialog(activity, title, String.valueOf(message), finishOnClose);
	}

	/**
	 * Same single-button dialog as showMessageDialog, but it is bound to this instance and its
	 * DismissDialogListener takes no finish flag.
	 */
	public final void showAlert(String title, String message)
	{
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
		AlertDialog alertdialog = builder.create();
		alertdialog.setTitle(title);
		alertdialog.setMessage(message);
		alertdialog.setButton(-3, "Close", new DismissDialogListener(10));
		alertdialog.show();
	}

	/**
	 * Builds the pager first, then the two navigation buttons, and calls switchPage last because
	 * switchPage touches both buttons.
	 */
	public final void setupPager(Bundle bundle)
	{
		pagerAdapter = new MakePaymentPagerAdapter(w());
		viewPager = (ViewPager)findViewById(2131363396);
		viewPager.setAdapter(pagerAdapter);
		// Keeps up to 8 pages on each side of the current one, so the neighbouring fragments are
		// not torn down while the user swipes.
		viewPager.setOffscreenPageLimit(8);
		// A restored bundle replaces the default position 0 and moves the pager before its
		// listeners are attached.
		if (bundle != null)
		{
			tabPosition = bundle.getInt("tab_position");
			viewPager.setCurrentItem(bundle.getInt("tab_position"));
		}
		viewPager.setOnTouchListener(new TouchListener(3));
		viewPager.setOnPageChangeListener(new PageChangeListener(this, 7));
		// A stored notice under Make_Payment is shown as an HTML dialog; a null or empty notice
		// shows nothing.
		String notice = AppDataUtils.getNotice(getApplicationContext(), "Make_Payment");
		if (notice != null && !notice.isEmpty())
		{
			DialogUtils.showHtmlNotice(this, notice);
		}
		firstButton = (Button)findViewById(2131361975);
		firstButton.setOnClickListener(new PaymentNavClickListener(this, 0));
		secondButton = (Button)findViewById(2131361973);
		secondButton.setOnClickListener(new PaymentNavClickListener(this, 1));
		pageOneButton = firstButton;
		pageTwoButton = secondButton;
		if (bundle != null)
		{
			tabPosition = bundle.getInt("tab_position");
			viewPager.setCurrentItem(bundle.getInt("tab_position"));
		}
		switchPage(tabPosition);
	}

	/**
	 * Clears both button backgrounds to 0 (transparent), then queues a PaymentTabLabelUpdater on
	 * the UI thread for positions 0 to 4. For example, switchPage(1) clears both buttons and
	 * queues the updater with index 1. Any other position leaves both buttons cleared and queues
	 * nothing.
	 */
	public final void switchPage(int position)
	{
		LogHelper.logValue("SwitchPage = ", position, "MakePaymentAssociationActivity");
		secondButton.setBackgroundColor(0);
		firstButton.setBackgroundColor(0);
		switch (position)
		{
		case 0:
			runOnUiThread(new PaymentTabLabelUpdater(this, 0));
			return;
		case 1:
			runOnUiThread(new PaymentTabLabelUpdater(this, 1));
			return;
		case 2:
			runOnUiThread(new PaymentTabLabelUpdater(this, 2));
			return;
		case 3:
			runOnUiThread(new PaymentTabLabelUpdater(this, 3));
			return;
		case 4:
			runOnUiThread(new PaymentTabLabelUpdater(this, 4));
			return;
		default:
			return;
		}
	}

	@Override
	public final void onCreate(Bundle bundle)
	{
		Log.d("MakePaymentAssociationActivity", "onCreateView: MakePaymentAssociationActivity");
		super.onCreate(bundle);
		setContentView(2131558481);
		getApplicationContext();
		app = (BlackstoneApp)getApplicationContext();
		progressDialog = new ProgressDialog(this);
		// Created here but registered only in onResume, so it already exists before any broadcast
		// can reach it.
		receiver = new ReceiverDispatcher(13, this, false);
		// A saved state rebuilds the pager right away, even when the application has not reported
		// the property list as loaded.
		if (bundle != null || app.hasPropertyListLoaded())
		{
			setupPager(bundle);
		} else
		{
			// Payment data is not available yet: download it in the service first
			progressDialog.setCancelable(false);
			progressDialog.setMessage("Initializing...");
			// Style 0 is ProgressDialog.STYLE_SPINNER.
			progressDialog.setProgressStyle(0);
			progressDialog.show();
			Context context = getApplicationContext();
			int version = BlackstoneService.DEFAULT_VERSION;
			// On this path the pager is not built by onCreate; the service is started with the
			// download_make_payment action.
			Intent intent = new Intent(context, BlackstoneService.class);
			intent.setAction("download_make_payment");
			context.startService(intent);
		}
	}

	@Override
	public final void onPause()
	{
		// Removes the receiver that onResume registered, so no finished or error broadcast is
		// handled while the activity is paused.
		androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
		androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
		super.onPause();
	}

	@Override
	public final void onRestoreInstanceState(Bundle bundle)
	{
		// viewPager is already set here: a bundle in this callback means onCreate got the same
		// non-null bundle and therefore called setupPager.
		Log.d("MakePaymentAssociationActivity", "Restored " + bundle.getInt("tab_position"));
		super.onRestoreInstanceState(bundle);
		viewPager.setCurrentItem(bundle.getInt("tab_position"));
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		// The same receiver is registered twice, once per action, instead of through one filter
		// holding both actions.
		androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("finished"));
		androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("error"));
	}

	@Override
	public final void onSaveInstanceState(Bundle bundle)
	{
		super.onSaveInstanceState(bundle);
		// Saves the field rather than the pager's current item, so a restore returns to whatever
		// tabPosition held.
		bundle.putInt("tab_position", tabPosition);
	}

	public static class MakePaymentListFragment extends androidx.fragment.app.u_2
	{
		public ItemClickHandler receiver;
		public ArrayList items = null;
		public SelectableItemAdapter adapter = null;

		@Override
		public final void B(Bundle bundle)
		{
			super.B(bundle);
		}

		@Override
		public final View C(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
		{
			Log.d("MakePaymentAssociationActivity", "createView: MakePaymentFragmentFour");
			View view = layoutinflater.inflate(2131558598, viewgroup, false);
			ListView listView = (ListView)view.findViewById(2131362607);
			// Re-parses the shared accountsJson on every view build.
			items = AppDataUtils.parseAccountsAlt(MakePaymentAssociationActivity.accountsJson);
			adapter = new SelectableItemAdapter(n(), items);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new ItemClickListener(10, this));
			// Puts back the row that J saved under the selected key.
			if (bundle != null)
			{
				adapter.selectedPosition = bundle.getInt("selected");
			}
			receiver = new ItemClickHandler(this, listView);
			return view;
		}

		@Override
		public final void H()
		{
			androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(l()).unregisterReceiver(receiver);
			E0 = true;
		}

		@Override
		public final void I()
		{
			E0 = true;
			androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(l()).registerReceiver(receiver, new IntentFilter("data_changed"));
		}

		@Override
		public final void J(Bundle bundle)
		{
			LogHelper.logAppended(new StringBuilder("Saving selected position.. "), adapter.selectedPosition, "MakePaymentAssociationActivity");
			// Saves under the same selected key that C reads back. The adapter must already exist,
			// since C is what creates it.
			bundle.putInt("selected", adapter.selectedPosition);
		}

		/**
		 * Only logs. If a saved selected value is present it is logged; otherwise the adapter's
		 * current position is logged. Nothing is assigned.
		 */
		@Override
		public final void M(Bundle bundle)
		{
			E0 = true;
			Log.d("MakePaymentAssociationActivity", "restoring property fragment");
			if (bundle != null)
			{
				if (bundle.containsKey("selected"))
				{
					LogHelper.logValue("selected position retrieved: ", bundle.getInt("selected"), "MakePaymentAssociationActivity");
					return;
				}
				LogHelper.logAppended(new StringBuilder("Selected position from adapter: "), adapter.selectedPosition, "MakePaymentAssociationActivity");
			} else
			{
				LogHelper.logAppended(new StringBuilder("Selected position from adapter: "), adapter.selectedPosition, "MakePaymentAssociationActivity");
			}
		}

	}

	/**
	 * Inflates a fixed layout and has no state or listeners.
	 */
	public static class MakePaymentPlaceholderFragment extends androidx.fragment.app.u_2
	{

		@Override
		public final void B(Bundle bundle)
		{
			super.B(bundle);
		}

		@Override
		public final View C(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
		{
			return layoutinflater.inflate(2131558595, viewgroup, false);
		}

	}

	/**
	 * Inflates a fixed layout and has no state or listeners.
	 */
	public static class MakePaymentBlankFragment extends androidx.fragment.app.u_2
	{

		@Override
		public final void B(Bundle bundle)
		{
			super.B(bundle);
		}

		@Override
		public final View C(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
		{
			return layoutinflater.inflate(2131558601, viewgroup, false);
		}

	}

	/**
	 * Shows the shared static communityItems list through a CommunityListAdapter that wraps that
	 * same list object.
	 */
	public static class MakePaymentItemsFragment extends androidx.fragment.app.u_2
	{
		public ListView listView;
		public CommunityListAdapter adapter = null;

		@Override
		public final void B(Bundle bundle)
		{
			super.B(bundle);
		}

		@Override
		public final View C(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
		{
			View view = layoutinflater.inflate(2131558602, viewgroup, false);
			listView = (ListView)view.findViewById(2131362609);
			adapter = new CommunityListAdapter(n(), MakePaymentAssociationActivity.communityItems);
			listView.setAdapter(adapter);
			return view;
		}

		@Override
		public final void I()
		{
			E0 = true;
		}

		@Override
		public final void J(Bundle bundle)
		{
			LogHelper.logAppended(new StringBuilder("Saving selected position.. "), adapter.selectedPosition, "MakePaymentAssociationActivity");
			// Saves the adapter's selected position under selected. This fragment's C does not
			// read it back, and M only logs it.
			bundle.putInt("selected", adapter.selectedPosition);
		}

		@Override
		public final void M(Bundle bundle)
		{
			E0 = true;
			Log.d("MakePaymentAssociationActivity", "restoring property fragment");
			if (bundle != null)
			{
				if (bundle.containsKey("selected"))
				{
					LogHelper.logValue("selected position retrieved: ", bundle.getInt("selected"), "MakePaymentAssociationActivity");
					return;
				}
				LogHelper.logAppended(new StringBuilder("Selected position from adapter: "), adapter.selectedPosition, "MakePaymentAssociationActivity");
			} else
			{
				LogHelper.logAppended(new StringBuilder("Selected position from adapter: "), adapter.selectedPosition, "MakePaymentAssociationActivity");
			}
		}

	}

	public static class PaymentInfoFragment extends androidx.fragment.app.u_2
	{
		public AssociationInfoReceiver optionsHolder;

		@Override
		public final void B(Bundle bundle)
		{
			super.B(bundle);
		}

		@Override
		public final View C(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
		{
			View view = layoutinflater.inflate(2131558597, viewgroup, false);
			TextView firstText = (TextView)view.findViewById(2131363028);
			// The first three views use CopyTextClickListener with their own view and indexes 0 to
			// 2. The fourth and fifth use CopyIdClickListener with indexes 0 and 1 and get no
			// view.
			firstText.setOnClickListener(new CopyTextClickListener(this, firstText, 0));
			TextView secondText = (TextView)view.findViewById(2131363027);
			secondText.setOnClickListener(new CopyTextClickListener(this, secondText, 1));
			TextView thirdText = (TextView)view.findViewById(2131363023);
			thirdText.setOnClickListener(new CopyTextClickListener(this, thirdText, 2));
			TextView fourthText = (TextView)view.findViewById(2131363022);
			fourthText.setOnClickListener(new CopyIdClickListener(this, 0));
			TextView fifthText = (TextView)view.findViewById(2131363026);
			fifthText.setOnClickListener(new CopyIdClickListener(this, 1));
			Button actionButton = (Button)view.findViewById(2131361974);
			// The arguments are not in lookup order: fifthText is passed third and thirdText
			// fourth.
			optionsHolder = new AssociationInfoReceiver(firstText, secondText, fifthText, thirdText, fourthText);
			return view;
		}

		@Override
		public final void H()
		{
			androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(l()).unregisterReceiver(optionsHolder);
			E0 = true;
		}

		@Override
		public final void I()
		{
			E0 = true;
			androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(l()).registerReceiver(optionsHolder, new IntentFilter("data_changed2"));
		}

	}

}
