/*
 * Binds the views of a HomeViewActivity from a source view and wires three click listeners, in
 * ButterKnife's binder style. Each lookup goes through ButterKnife's required-view helpers. These
 * throw, quoting the given description, if an id is absent or the view has the wrong type, so a
 * layout missing any of these ids fails at binding time. All binding happens in the constructor,
 * and the object keeps no reference to the target.
 */
package com.cyrarel.blackstonemanagement;

import static butterknife.internal.Utils.castView;
import static butterknife.internal.Utils.findRequiredView;
import static butterknife.internal.Utils.findRequiredViewAsType;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import app.ui.HomeButtonListener;

public class HomeViewActivity_ViewBinding implements Unbinder {
  public HomeViewActivity_ViewBinding(HomeViewActivity target, View source) {
	target.emailInput = findRequiredViewAsType(source, R.id.emailInput, "field 'emailInput'", EditText.class);
	// Each button view is looked up once, then both cast into the target field and given a
	// listener. The descriptions name onGetCodeButtonClick for both the get-code and resend views.
	View view = findRequiredView(source, R.id.getCode, "field 'getCodeButton' and method 'onGetCodeButtonClick'");
	target.getCodeButton = castView(view, R.id.getCode, "field 'getCodeButton'", Button.class);
	// The second argument to HomeButtonListener differs per view: 0 for get code, 1 for resend and
	// 2 for verify, in line with the method names in the lookup descriptions.
	view.setOnClickListener(new HomeButtonListener(target, 0));
	view = findRequiredView(source, R.id.resend, "field 'resendCode' and method 'onGetCodeButtonClick'");
	target.resendCode = castView(view, R.id.resend, "field 'resendCode'", TextView.class);
	view.setOnClickListener(new HomeButtonListener(target, 1));
	target.codeInput = castView(findRequiredView(source, R.id.codeInput, "field 'codeInput'"),
    R.id.codeInput, "field 'codeInput'", EditText.class);
	target.dashboardView = castView(findRequiredView(source, R.id.dashboardView, "field 'dashboardView'"),
    R.id.dashboardView, "field 'dashboardView'", LinearLayout.class);
	target.loginButton = castView(findRequiredView(source, R.id.login, "field 'loginButton'"),
    R.id.login, "field 'loginButton'", Button.class);
	target.loginLater = castView(findRequiredView(source, R.id.loginToday, "field 'loginLater'"),
    R.id.loginToday, "field 'loginLater'", TextView.class);
	target.loginLater2 = castView(findRequiredView(source, R.id.tv_skiplogin, "field 'loginLater2'"),
    R.id.tv_skiplogin, "field 'loginLater2'", TextView.class);
	target.changeEmailPassword = castView(findRequiredView(source, R.id.changeEmailPassword, "field 'changeEmailPassword'"),
    R.id.changeEmailPassword, "field 'changeEmailPassword'", TextView.class);
	target.initialView = castView(findRequiredView(source, R.id.initialView, "field 'initialView'"),
    R.id.initialView, "field 'initialView'", LinearLayout.class);
	target.loginView = castView(findRequiredView(source, R.id.loginView, "field 'loginView'"),
    R.id.loginView, "field 'loginView'", LinearLayout.class);
	target.otpview = castView(findRequiredView(source, R.id.otpview, "field 'otpview'"),
    R.id.otpview, "field 'otpview'", LinearLayout.class);
	target.logoutButton = castView(findRequiredView(source, R.id.logout, "field 'logoutButton'"),
    R.id.logout, "field 'logoutButton'", Button.class);
	target.sessionCodeTextView = castView(findRequiredView(source, R.id.session_code_text_view, "field 'sessionCodeTextView'"),
    R.id.session_code_text_view, "field 'sessionCodeTextView'", TextView.class);
	// The verify view only gets a listener; no field of the target holds it.
	view = findRequiredView(source, R.id.verifyCode, "method 'onVerifyCodeButtonClick'");
	view.setOnClickListener(new HomeButtonListener(target, 2));
  }
  
  /**
   * Nothing is released here, so the target's fields and listeners stay set after unbind.
   */
  @Override
  public void unbind() {
  }
}
