package com.cyrarel.blackstonemanagement;

import static binding.ViewBindingUtils.castView;
import static binding.ViewBindingUtils.findView;
import static binding.ViewBindingUtils.findViewAsType;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import app.ui.HomeButtonListener;

/**
 * Fills the target's view fields from the inflated source and attaches click listeners to the
 * getCode, resend and verifyCode views.
 */
public class HomeViewActivity_ViewBinding implements Unbinder {
  public HomeViewActivity_ViewBinding(HomeViewActivity target, View source) {
	target.emailInput = findViewAsType(source, R.id.emailInput, "field 'emailInput'", EditText.class);
	// The view is looked up once and kept, because it both fills getCodeButton and receives the
	// click listener.
	View view = findView(source, R.id.getCode, "field 'getCodeButton' and method 'onGetCodeButtonClick'");
	target.getCodeButton = castView(view, R.id.getCode, "field 'getCodeButton'", Button.class);
	// The same target is handed to each HomeButtonListener; the number (0, 1 or 2) is the only
	// thing that differs between them.
	view.setOnClickListener(new HomeButtonListener(target, 0));
	view = findView(source, R.id.resend, "field 'resendCode' and method 'onGetCodeButtonClick'");
	target.resendCode = castView(view, R.id.resend, "field 'resendCode'", TextView.class);
	view.setOnClickListener(new HomeButtonListener(target, 1));
	target.codeInput = castView(findView(source, R.id.codeInput, "field 'codeInput'"),
    R.id.codeInput, "field 'codeInput'", EditText.class);
	target.dashboardView = castView(findView(source, R.id.dashboardView, "field 'dashboardView'"),
    R.id.dashboardView, "field 'dashboardView'", LinearLayout.class);
	target.loginButton = castView(findView(source, R.id.login, "field 'loginButton'"),
    R.id.login, "field 'loginButton'", Button.class);
	target.loginLater = castView(findView(source, R.id.loginToday, "field 'loginLater'"),
    R.id.loginToday, "field 'loginLater'", TextView.class);
	target.loginLater2 = castView(findView(source, R.id.tv_skiplogin, "field 'loginLater2'"),
    R.id.tv_skiplogin, "field 'loginLater2'", TextView.class);
	target.changeEmailPassword = castView(findView(source, R.id.changeEmailPassword, "field 'changeEmailPassword'"),
    R.id.changeEmailPassword, "field 'changeEmailPassword'", TextView.class);
	target.initialView = castView(findView(source, R.id.initialView, "field 'initialView'"),
    R.id.initialView, "field 'initialView'", LinearLayout.class);
	target.loginView = castView(findView(source, R.id.loginView, "field 'loginView'"),
    R.id.loginView, "field 'loginView'", LinearLayout.class);
	target.otpview = castView(findView(source, R.id.otpview, "field 'otpview'"),
    R.id.otpview, "field 'otpview'", LinearLayout.class);
	target.logoutButton = castView(findView(source, R.id.logout, "field 'logoutButton'"),
    R.id.logout, "field 'logoutButton'", Button.class);
	target.sessionCodeTextView = castView(findView(source, R.id.session_code_text_view, "field 'sessionCodeTextView'"),
    R.id.session_code_text_view, "field 'sessionCodeTextView'", TextView.class);
	// verifyCode is not stored in a field. It is only looked up so it can receive a listener.
	view = findView(source, R.id.verifyCode, "method 'onVerifyCodeButtonClick'");
	view.setOnClickListener(new HomeButtonListener(target, 2));
  }
  
}
