/*
 * Dispatches a view click to one of several screens' handlers, chosen by kind. Each branch casts
 * target to the activity that kind expects. The branches look up an entered barcode, open the
 * privacy page or the news list, close a screen, return an emergency=false result, start a
 * password reset, or open the seller's listings. The reset branch checks the e-mail and fills the
 * static params map with the e-mail, the device id, an MD5 code and the device type. It then shows
 * a blocking progress dialog and enqueues an HTTP call, passing that dialog to the callback.
 */
package app.ui;

import com.cyrarel.blackstonemanagement.R;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.cyrarel.blackstonemanagement.AboutActivity;
import com.cyrarel.blackstonemanagement.AllNewsActivity;
import com.cyrarel.blackstonemanagement.BlackstoneIdActivity;
import com.cyrarel.blackstonemanagement.JsonWebActivity;
import com.cyrarel.blackstonemanagement.MainActivity;
import com.cyrarel.blackstonemanagement.MaintananceEmergencyActivity;
import com.cyrarel.blackstonemanagement.NotificationReadActivity;
import com.cyrarel.blackstonemanagement.ResetPassword;
import com.cyrarel.blackstonemanagement.marketplace.forSale.MarketPlace;
import com.cyrarel.blackstonemanagement.marketplace.mySell_Items.MySellActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class SwitchClickListener implements View.OnClickListener {
    // Selects which screen's click handling runs.
    public final int kind;
    /**
     * target must have the type that the chosen kind casts to, or the click throws
     * ClassCastException. Kind 1 has no case of its own and falls to default, which expects a
     * MarketPlace.
     */
    public final Object target;

    public SwitchClickListener(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BlackstoneIdActivity activity = (BlackstoneIdActivity) this.target;
                String code = activity.barcodeField.getText().toString();
                Log.d(SwitchClickListener.class.getName(), "Code: " + code);
                // An empty field does nothing. A code longer than two characters that starts with
                // PK goes to checkDalvaTro. Anything else, including exactly "PK", goes to
                // lookupDalvaTro.
                if (!code.isEmpty()) {
                    if (code.length() > 2) {
                        Log.d(SwitchClickListener.class.getName(), "Code: " + code.substring(0, 2));
                        if (code.substring(0, 2).equals("PK")) {
                            activity.checkDalvaTro(code);
                            return;
                        }
                    }
                    BlackstoneIdActivity.lookupDalvaTro(activity, code);
                }
                return;
            case 2:
                AboutActivity aboutActivity = (AboutActivity) this.target;
                Context context = aboutActivity.getApplicationContext();
                Intent intent = new Intent(context, JsonWebActivity.class);
                // The about_type extra is set to privacy for JsonWebActivity to read.
                intent.putExtra("about_type", "privacy");
                aboutActivity.startActivity(intent);
                aboutActivity.overridePendingTransition(R.anim.open_next, R.anim.close_main);
                return;
            case 3:
                ((JsonWebActivity) this.target).finish();
                return;
            case 4:
                MainActivity mainActivity = (MainActivity) this.target;
                Context newsContext = mainActivity.appContext;
                mainActivity.startActivity(new Intent(newsContext, AllNewsActivity.class));
                mainActivity.overridePendingTransition(R.anim.open_next, R.anim.close_main);
                return;
            case 5:
                Bundle bundle = new Bundle();
                // The result carries emergency=false with code -1, which is Activity.RESULT_OK,
                // and is set before finish so the caller receives it.
                bundle.putBoolean("emergency", false);
                Intent resultIntent = new Intent();
                resultIntent.putExtras(bundle);
                Activity emergencyActivity = (MaintananceEmergencyActivity) this.target;
                emergencyActivity.setResult(-1, resultIntent);
                emergencyActivity.finish();
                return;
            case 6:
                ((NotificationReadActivity) this.target).finish();
                return;
            case 7:
                ResetPassword resetPassword = (ResetPassword) this.target;
                String email = resetPassword.emailField.getText().toString();
                // An empty e-mail, or one without @, only sets an error on the field, and no
                // request is sent.
                if (TextUtils.isEmpty(email)) {
                    resetPassword.emailField.setError(resetPassword.getString(2131951715));
                    return;
                } else if (!email.contains("@")) {
                    resetPassword.emailField.setError(resetPassword.getString(2131951718));
                    return;
                } else {
                    String enteredEmail = resetPassword.emailField.getText().toString();
                    // A new static map replaces the params of any earlier request.
                    ResetPassword.params = new HashMap<>();
                    ResetPassword.params.put("email", enteredEmail);
                    // deviceid is this device's Settings.Secure ANDROID_ID.
                    ResetPassword.params.put("deviceid", Settings.Secure.getString(resetPassword.getContentResolver(), "android_id"));
                    HashMap<String, String> map = ResetPassword.params;
                    String combined = logging.LogHelper.combine(enteredEmail, "YOUR_RESET_SECRET");
                    String hash = null;
                    // The request code is the MD5 hex digest of the combined e-mail and secret.
                    try {
                        // Each byte is masked to 0..255 and OR-ed with 0x100, so toHexString
                        // always gives three digits; the leading 1 is then dropped. For example,
                        // 0x0A gives "10a" and then "0a", which keeps every byte at two digits and
                        // the whole digest at 32 characters.
                        byte[] digest = MessageDigest.getInstance("MD5").digest(combined.getBytes());
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int index = 0; index < digest.length; index++) {
                            stringBuffer.append(Integer.toHexString((digest[index] & 0xFF) | 0x100).substring(1, 3));
                        }
                        hash = stringBuffer.toString();
                    } catch (NoSuchAlgorithmException unused) {
                    }
                    map.put("code", hash);
                    ResetPassword.params.put("device", "android");
                    ProgressDialog progressDialog = new ProgressDialog(resetPassword);
                    progressDialog.setMessage("Please wait... ");
                    progressDialog.setProgressStyle(0);
                    progressDialog.setIndeterminate(true);
                    // The dialog cannot be cancelled by the user; it is passed to the
                    // MultiCallback below.
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // The client is built from the activity's builderSource with three-minute
                    // connect and read timeouts. The call is enqueued asynchronously, and its
                    // outcome goes to MultiCallback kind 27 together with the activity and the
                    // dialog.
                    androidx.fragment.app.e0_2.q(androidx.fragment.app.e0_2.p(resetPassword.builderSource).connectTimeout(3L, TimeUnit.MINUTES).readTimeout(3L, TimeUnit.MINUTES)).newCall(RestClient.buildGetRequest("https://www.hoaportal.example/api/appdata.aspx?Request_Type=ResetPassword", ResetPassword.params)).enqueue(new app.callback.MultiCallback(27, resetPassword, progressDialog, false));
                    return;
                }
            default:
                ((MarketPlace) this.target).startActivity(new Intent((Context) this.target, MySellActivity.class));
                return;
        }
    }
}
