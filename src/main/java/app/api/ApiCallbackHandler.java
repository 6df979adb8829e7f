package app.api;

import app.util.DialogUtils;

import app.common.PreconditionUtil;
import app.common.ExperimentLogger;

import app.inject.InstanceProvider;
import app.inject.TaskScheduler;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.cyrarel.blackstonemanagement.AllNewsActivity;
import com.cyrarel.blackstonemanagement.HOAAlterationActivity;
import com.cyrarel.blackstonemanagement.HomeDashboardView;
import com.cyrarel.blackstonemanagement.MaintenanceRequestActivity;
import com.cyrarel.blackstonemanagement.ParkingRequestActivity;
import com.cyrarel.blackstonemanagement.UpdateInfoActivity;
import com.cyrarel.blackstonemanagement.chat.ChatActivity;
import com.cyrarel.blackstonemanagement.marketplace.community_business.MyBusinessList;
import com.cyrarel.blackstonemanagement.marketplace.mySell_Items.MySellActivity;

import app.base.MultiplexCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import app.ui.ParkingRequestClickListener;
import app.ui.Polynomial;
import app.ui.NewsRefreshRunnable;
import app.ui.NewsEntry;
import app.ui.ResultCallback;
import app.ui.MaintenanceRequestClickListener;
import app.ui.HOAAlterationClickListener;
import app.ui.UiTaskRunnable;
import app.ui.UpdateInfoRunnable;

import app.menu.ExecutorTask;
import app.menu.MenuBuilder;
import app.menu.MenuPresenterCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.chat.feedback.ChatTask;
import app.scanner.tasks.CallbackTask;
import app.callback2.UiActionRunnable;
import app.marketplace.business.BusinessListTask;
import app.marketplace.business.HideItemErrorTask;
import app.broadcast.TaskRunner;
import app.badge.BadgeUpdateRunnable;
import app.widget.ActionMenuController;
import app.widget.SchedulerHolder;
import app.messaging.PanelDelegate;
import app.messaging.AnalyticsEventsHub;
import app.events.SubscriptionListener;
import app.analytics.AnalyticsBridge;
import app.stream.EventEmitter;
import app.schedulers.SchedulerRegistry;
import app.config.ApiHostModule;
import app.codec.GaloisField;
import app.codec.DecodingException;
import app.logging.LogUtil;

/**
 * One handler serves many callers; kind picks the branch and fixes what type target must be. A
 * target of the wrong type for its kind fails with ClassCastException at the cast.
 */
public class ApiCallbackHandler implements Callback, ResultCallback, MenuPresenterCallback, InstanceProvider, SubscriptionListener {
   public final int kind;
   public Object target;

   /**
    * Leaves kind 0 and target null, so target must be set before any callback that reads it.
    */
   public ApiCallbackHandler() {
      this.kind = 0;
   }

   @Override
   public void showMessage(String message) {
      // Kind 2 expects an HOAAlterationActivity target, kind 4 a MaintenanceRequestActivity, and
      // every other kind a ParkingRequestActivity; showError and setLoading follow the same
      // mapping.
      switch (kind) {
         case 2:
            // Reading the static field forces the activity class to be initialized; the local
            // itself is unused.
            Map hoaForm = HOAAlterationActivity.formData;
            HOAAlterationActivity hoaActivity = (HOAAlterationActivity)this.target;
            // getClass() acts as a null check, throwing before the dialog is built if target is
            // null.
            hoaActivity.getClass();
            DialogUtils.show(hoaActivity, message, new HOAAlterationClickListener(hoaActivity, 2), new HOAAlterationClickListener(hoaActivity, 3));
            break;
         case 4:
            Map maintenanceForm = MaintenanceRequestActivity.formState;
            MaintenanceRequestActivity maintenanceActivity = (MaintenanceRequestActivity)this.target;
            maintenanceActivity.getClass();
            DialogUtils.show(maintenanceActivity, message, new MaintenanceRequestClickListener(maintenanceActivity, 0), new MaintenanceRequestClickListener(maintenanceActivity, 1));
            break;
         default:
            HashMap parkingRequests = ParkingRequestActivity.pendingRequests;
            ParkingRequestActivity parkingActivity = (ParkingRequestActivity)this.target;
            parkingActivity.getClass();
            DialogUtils.show(parkingActivity, message, new ParkingRequestClickListener(parkingActivity, 2), new ParkingRequestClickListener(parkingActivity, 3));
      }
   }

   @Override
   public void showError(String error) {
      // Each branch logs under its own tag and then only clears the loading indicator.
      switch (kind) {
         case 2:
            Log.e("HOAAlterationActivity", "Error: " + error);
            Map hoaForm = HOAAlterationActivity.formData;
            ((HOAAlterationActivity)this.target).showLoading(false);
            break;
         case 4:
            Log.e("MaintenanceRequest", "Error: " + error);
            Map maintenanceForm = MaintenanceRequestActivity.formState;
            ((MaintenanceRequestActivity)this.target).showLoading(false);
            break;
         default:
            Log.e("ParkingRequest", "Error: " + error);
            HashMap parkingRequests = ParkingRequestActivity.pendingRequests;
            ((ParkingRequestActivity)this.target).setLoading(false);
      }
   }

   /**
    * Corrects received in place, with received[0] as the highest-degree coefficient; target must
    * be the GaloisField. Throws IllegalArgumentException on empty input and DecodingException when
    * the errors cannot be located or placed.
    */
   public void decodeReedSolomon(int[] received, int numECCodewords) throws DecodingException {
      int[] coefficients = received;
      if (received.length == 0) {
         throw new IllegalArgumentException();
      }
      int length = received.length;
      // Strip leading zero coefficients; corrections are still applied to the original array
      if (length > 1 && received[0] == 0) {
         int firstNonZero;
         for (firstNonZero = 1; firstNonZero < length && received[firstNonZero] == 0; firstNonZero++) {
         }
         // An all-zero input collapses to the single coefficient 0, e.g. {0,0,0} becomes {0}.
         if (firstNonZero == length) {
            coefficients = new int[]{0};
         } else {
            int[] trimmed = new int[length - firstNonZero];
            System.arraycopy(received, firstNonZero, trimmed, 0, trimmed.length);
            coefficients = trimmed;
         }
      }

      // Syndromes: evaluate the received polynomial at successive powers of the generator
      int[] syndromeCoefficients = new int[numECCodewords];
      boolean noError = true;
      GaloisField field = (GaloisField) this.target;
      for (int i = 0; i < numECCodewords; i++) {
         // Syndrome i is the polynomial evaluated at expTable[generatorBase + i]. Evaluating at 0
         // yields the constant term, which is the last coefficient.
         int point = field.expTable[field.generatorBase + i];
         int eval;
         if (point == 0) {
            eval = coefficients[coefficients.length - 1];
         } else if (point == 1) {
            // At 1 every power of x is 1, so the value is the plain sum, here the XOR of all
            // coefficients.
            eval = 0;
            for (int coefficient : coefficients) {
               eval ^= coefficient;
            }
         } else {
            // Horner's rule, from the highest-degree coefficient down.
            eval = coefficients[0];
            for (int j = 1; j < coefficients.length; j++) {
               eval = field.multiply(point, eval) ^ coefficients[j];
            }
         }
         // Stored in reverse so syndromeCoefficients[0] is the highest-degree term, matching the
         // coefficient order used elsewhere.
         syndromeCoefficients[numECCodewords - 1 - i] = eval;
         if (eval != 0) {
            noError = false;
         }
      }

      // All syndromes zero means no detectable error; received is left untouched.
      if (noError) {
         return;
      }

      Polynomial divisor = new Polynomial(field, syndromeCoefficients);
      if (numECCodewords < 0) {
         throw new IllegalArgumentException();
      }
      // x^numECCodewords: for 4 EC codewords this is {1,0,0,0,0}.
      int[] coeffs = new int[numECCodewords + 1];
      coeffs[0] = 1;
      Polynomial remainder = new Polynomial(field, coeffs);
      // Ordered so the swap at the top of the loop leaves the higher-degree polynomial as the
      // dividend and the lower as the divisor.
      if (remainder.getDegree() >= divisor.getDegree()) {
         Polynomial swap = remainder;
         remainder = divisor;
         divisor = swap;
      }

      // Extended Euclidean algorithm yielding the error locator and evaluator
      Polynomial zero = field.zero;
      Polynomial sigma = field.one;
      Polynomial previousSigma = zero;
      while (true) {
         Polynomial swap = remainder;
         remainder = divisor;
         divisor = swap;
         // Stops once the divisor degree drops below half the EC count; with 10 EC codewords that
         // means below 5, so at most 5 errors can be located.
         if (divisor.getDegree() < numECCodewords / 2) {
            break;
         }
         if (divisor.isZero()) {
            throw new DecodingException("r_{i-1} was zero");
         }

         // Inverse of the divisor's leading coefficient, reused for every quotient term in this
         // division.
         int inverseLeading = field.inverse(divisor.getCoefficient(divisor.getDegree()));
         Polynomial quotient = zero;
         // Long division: each pass cancels the remainder's leading term, so its degree falls
         // until it is below the divisor's or the remainder is zero.
         while (remainder.getDegree() >= divisor.getDegree() && !remainder.isZero()) {
            int degreeDiff = remainder.getDegree() - divisor.getDegree();
            int scale = field.multiply(remainder.getCoefficient(remainder.getDegree()), inverseLeading);
            if (degreeDiff < 0) {
               throw new IllegalArgumentException();
            }
            Polynomial term;
            if (scale == 0) {
               term = zero;
            } else {
               // Coefficients run highest degree first, so {scale, 0, ..., 0} of length
               // degreeDiff+1 is scale·x^degreeDiff.
               int[] termCoefficients = new int[degreeDiff + 1];
               termCoefficients[0] = scale;
               term = new Polynomial(field, termCoefficients);
            }
            quotient = quotient.addOrSubtract(term);
            if (degreeDiff < 0) {
               throw new IllegalArgumentException();
            }
            GaloisField divisorField = (GaloisField) divisor.owner;
            Polynomial shifted;
            if (scale == 0) {
               shifted = divisorField.zero;
            } else {
               int[] divisorCoefficients = (int[]) divisor.values;
               int divisorLength = divisorCoefficients.length;
               // The degreeDiff trailing zeros shift the scaled divisor up by x^degreeDiff.
               int[] product = new int[degreeDiff + divisorLength];
               for (int k = 0; k < divisorLength; k++) {
                  product[k] = divisorField.multiply(divisorCoefficients[k], scale);
               }
               shifted = new Polynomial(divisorField, product);
            }
            remainder = remainder.addOrSubtract(shifted);
         }

         GaloisField sigmaField = (GaloisField) sigma.owner;
         GaloisField quotientField = (GaloisField) quotient.owner;
         // Polynomials over different fields cannot be multiplied.
         if (!quotientField.equals(sigmaField)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
         }
         Polynomial temp;
         if (!quotient.isZero() && !sigma.isZero()) {
            int[] quotientCoefficients = (int[]) quotient.values;
            int quotientLength = quotientCoefficients.length;
            int[] sigmaCoefficients = (int[]) sigma.values;
            int sigmaLength = sigmaCoefficients.length;
            // Schoolbook product: lengths 3 and 2 give 4 coefficients, and partial products are
            // added with XOR.
            int[] product = new int[quotientLength + sigmaLength - 1];
            for (int i = 0; i < quotientLength; i++) {
               int quotientCoefficient = quotientCoefficients[i];
               for (int j = 0; j < sigmaLength; j++) {
                  product[i + j] ^= quotientField.multiply(quotientCoefficient, sigmaCoefficients[j]);
               }
            }
            temp = new Polynomial(quotientField, product);
         } else {
            temp = quotientField.zero;
         }
         // Locator recurrence sigma_i = q_i·sigma_{i-1} − sigma_{i-2}; addition and subtraction
         // are the same XOR here.
         Polynomial nextSigma = temp.addOrSubtract(previousSigma);
         // Each round must leave the remainder of lower degree than the divisor, or the degrees
         // would not keep falling.
         if (remainder.getDegree() >= divisor.getDegree()) {
            throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
         }
         previousSigma = sigma;
         sigma = nextSigma;
      }

      // Both polynomials are scaled so the locator's constant term is 1; a zero constant term
      // cannot be scaled that way.
      int sigmaAtZero = sigma.getCoefficient(0);
      if (sigmaAtZero == 0) {
         throw new DecodingException("sigmaTilde(0) was zero");
      }
      int inverse = field.inverse(sigmaAtZero);
      Polynomial[] ELP = {sigma.multiply(inverse), divisor.multiply(inverse)};
      Polynomial errorLocator = ELP[0];
      Polynomial errorEvaluator = ELP[1];

      // Roots of the error locator give the error positions
      int numErrors = errorLocator.getDegree();
      int[] ELPRoots;
      // A degree-1 locator c·x + 1 has root 1/c, whose inverse c is the error location, so no
      // search is needed.
      if (numErrors == 1) {
         ELPRoots = new int[]{errorLocator.getCoefficient(1)};
      } else {
         ELPRoots = new int[numErrors];
         int rootsFound = 0;
         // Tries every nonzero field element and stores the inverse of each root as the error
         // location; stops once numErrors roots are found.
         for (int i = 1; i < field.size && rootsFound < numErrors; i++) {
            if (errorLocator.evaluateAt(i) == 0) {
               ELPRoots[rootsFound] = field.inverse(i);
               rootsFound++;
            }
         }
         // Fewer roots than the locator's degree means the errors cannot be placed.
         if (rootsFound != numErrors) {
            throw new DecodingException("Error locator degree does not match number of roots");
         }
      }

      // Error magnitudes at each located position
      int rootCount = ELPRoots.length;
      int[] magnitudes = new int[rootCount];
      // Forney's formula: magnitude = evaluator(X⁻¹) / ∏ over j≠i of (1 − X_j·X⁻¹).
      for (int i = 0; i < rootCount; i++) {
         int rootInverse = field.inverse(ELPRoots[i]);
         int denominator = 1;
         for (int j = 0; j < rootCount; j++) {
            if (i != j) {
               int term = field.multiply(ELPRoots[j], rootInverse);
               // Flipping the low bit is 1 XOR term, i.e. 1 − term in this field; term 6 gives 7
               // and term 5 gives 4.
               denominator = field.multiply(denominator, (term & 1) == 0 ? term | 1 : term & ~1);
            }
         }
         magnitudes[i] = field.multiply(errorEvaluator.evaluateAt(rootInverse), field.inverse(denominator));
         // With a nonzero generator base the magnitude takes one more factor of X⁻¹.
         if (field.generatorBase != 0) {
            magnitudes[i] = field.multiply(magnitudes[i], rootInverse);
         }
      }

      for (int i = 0; i < ELPRoots.length; i++) {
         int root = ELPRoots[i];
         // A zero location has no logarithm.
         if (root == 0) {
            throw new IllegalArgumentException();
         }
         // The log counts from the lowest-degree end, so with 26 coefficients a log of 3 maps to
         // index 22. Using the untrimmed length keeps stripped leading zeros in their places.
         int position = received.length - 1 - field.logTable[root];
         // A log larger than the last index would put the error outside the data.
         if (position < 0) {
            throw new DecodingException("Bad error location");
         }
         // XOR with the magnitude cancels the error at that index.
         received[position] ^= magnitudes[i];
      }
   }

   @Override
   public void onPanelStateChanged(MenuBuilder menu, boolean allMenusAreClosing) {
      // Closing a submenu closes the root menu as well.
      if (menu instanceof ExecutorTask) {
         ((ExecutorTask)menu).parentMenu.getRootMenu().close(false);
      }

      // The controller's callback is optional; without one the event stops here.
      MenuPresenterCallback callback = ((ActionMenuController)this.target).callback;
      if (callback != null) {
         callback.onPanelStateChanged(menu, allMenusAreClosing);
      }

   }

   @Override
   public void setLoading(boolean loading) {
      switch (kind) {
         case 2:
            Map hoaForm = HOAAlterationActivity.formData;
            ((HOAAlterationActivity)this.target).showLoading(loading);
            break;
         case 4:
            Map maintenanceForm = MaintenanceRequestActivity.formState;
            ((MaintenanceRequestActivity)this.target).showLoading(loading);
            break;
         default:
            HashMap parkingRequests = ParkingRequestActivity.pendingRequests;
            ((ParkingRequestActivity)this.target).setLoading(loading);
      }
   }

   @Override
   public void subscribeAnalytics(EventEmitter emitter) {
      // Target must be an AnalyticsEventsHub. The emitter is wrapped in a kind-9
      // MultiplexCallback, and the handle returned by the connector is kept on the hub.
      ExperimentLogger.log("Subscribing to analytics events.");
      AnalyticsEventsHub eventsHub = (AnalyticsEventsHub)this.target;
      AnalyticsBridge connector = eventsHub.connector;
      MultiplexCallback listener = new MultiplexCallback(9);
      listener.target = emitter;
      eventsHub.listenerHandle = connector.registerListener("fiam", listener);
   }

   @Override
   public boolean onMenuSelected(MenuBuilder menu) {
      ActionMenuController controller = (ActionMenuController)this.target;
      // The controller's own root menu is not handled here. Any other menu must be an
      // ExecutorTask; its item id is recorded as the open submenu before forwarding.
      if (menu == controller.menu) {
         return false;
      } else {
         controller.openSubMenuId = ((ExecutorTask)menu).menuItem.itemId;
         MenuPresenterCallback callback = controller.callback;
         return callback != null ? callback.onMenuSelected(menu) : false;
      }
   }

   @Override
   public Object get() {
      // Kind 12 expects a Polynomial target whose owner is the PanelDelegate, kind 13 returns a
      // fixed host name, and any other kind returns the shared default scheduler. checkNotNull
      // makes a missing value fail here rather than at the caller.
      switch (kind) {
         case 12:
            PanelDelegate delegate = (PanelDelegate)((Polynomial) this.target).owner;
            PreconditionUtil.checkNotNull(delegate);
            return delegate;
         case 13:
            ((ApiHostModule)this.target).getClass();
            return "firebaseinappmessaging.googleapis.com";
         default:
            ((SchedulerHolder)this.target).getClass();
            TaskScheduler scheduler = SchedulerRegistry.defaultScheduler;
            PreconditionUtil.checkNotNull(scheduler);
            return scheduler;
      }
   }

   public ApiCallbackHandler(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onFailure(Call call, IOException e) {
      // OkHttp runs this on a background thread, so view changes go through runOnUiThread. Kind 3
      // only prints the trace.
      switch (this.kind) {
            case 1: {
                Log.d("AllNewsActivity", "onFailure " + e.getMessage());
                AllNewsActivity activity = (AllNewsActivity)this.target;
                activity.runOnUiThread(() -> {
                    // Duration 1 is Toast.LENGTH_LONG. The list is shown again and the spinner
                    // hidden, so the screen is not left loading.
                    Toast.makeText(activity, "Network error...", 1).show();
                    activity.newsList.setVisibility(View.VISIBLE);
                    activity.progressBar.setVisibility(View.GONE);
                });
                return;
            }
            case 3: {
                e.printStackTrace();
                return;
            }
            case 6: {
                Log.e("UpdateInfoActivity", "onFailure: " + e.getMessage());
                UpdateInfoRunnable updateRunnable = new UpdateInfoRunnable(this, 1);
                UpdateInfoActivity activity2 = (UpdateInfoActivity)this.target;
                // The two posts run on the UI thread in the order they are posted.
                activity2.runOnUiThread(updateRunnable);
                HashMap tabs = UpdateInfoActivity.tabCache;
                activity2.runOnUiThread(new BadgeUpdateRunnable(activity2));
                return;
            }
            case 9: {
                Log.d("ChatActivity", "AskChatGPT failed: " + e.getMessage());
                ChatTask chatTask = new ChatTask(this, 0);
                ChatActivity activity3 = (ChatActivity)this.target;
                activity3.runOnUiThread(chatTask);
                return;
            }

            case 17: {
                CallbackTask runnable = new CallbackTask(this, 17, e);
                ((MyBusinessList)this.target).runOnUiThread(runnable);
                return;
            }

            default: {
                HideItemErrorTask runnable = new HideItemErrorTask(e, 1);
                ((MySellActivity)this.target).runOnUiThread(runnable);
                return;
            }
        }
    }

   @Override
   public void onResponse(Call call, Response response) throws IOException {
      switch (this.kind) {
         case 1: {
            // string() reads the whole body and closes it, so the body can be read only once.
            String responseText = response.body().string();
            if (responseText == null) {
               Log.e("B", "No response");
            } else {
               Log.d("AllNewsActivity", "GetAllNews: Success: " + responseText);
               JSONObject json;
               try {
                  json = new JSONObject(responseText);
               }
               catch (JSONException e) {
                  androidx.fragment.app.e0_2.A(e, new StringBuilder("Error response: "), "AllNewsActivity");
                  return;
               }
               int n = 0;
               String message;
               // Only success == 1 with a FullList array fills the list; otherwise a message is
               // logged and the screen is not refreshed.
               if (json.optInt("success") == 1) {
                  if (json.optJSONArray("FullList") != null) {
                     JSONArray newsArray = json.optJSONArray("FullList");
                     Log.d("AllNewsActivity", newsArray.toString());
                     ((AllNewsActivity)this.target).newsItems = new ArrayList<>(n);
                     for (int j = 0; j < newsArray.length(); ++j) {
                        Log.d("AllNewsActivity", "Adding item");
                        JSONObject contentObj = null;
                        try {
                           contentObj = newsArray.getJSONObject(j);
                        }
                        catch (JSONException e) {
                           e.printStackTrace();
                        }
                        Log.d("AllNewsActivity", contentObj.toString());
                        NewsEntry entry = new NewsEntry();
                        // A missing key gives 0 or "" instead of an error.
                        entry.category = contentObj.optInt("ID");
                        entry.title = contentObj.optString("ItemDate");
                        entry.date = contentObj.optString("Source");
                        entry.summary = contentObj.optString("Title");
                        ((AllNewsActivity)this.target).newsItems.add(entry);
                     }
                     ((AllNewsActivity)this.target).runOnUiThread(new NewsRefreshRunnable(this, n));
                     ((AllNewsActivity)this.target).runOnUiThread(new NewsRefreshRunnable(this, 1));
                     return;
                  }
                  message = "No featured news.";
               }
               else {
                  message = "Error response";
               }
               Log.e("AllNewsActivity", message);
            }
            return;
         }
         case 3: {
            JSONObject json;
            JSONObject results;
            JSONObject projects;
            try {
               ResponseBody body = response.body();
               // A null body throws here and is caught below, ending the callback without a
               // refresh.
               Objects.requireNonNull(body);
               String responseText = body.string();
               Log.d("OwnerPortal", "apiGetProperyList: " + responseText);
               try {
                  json = new JSONObject(responseText);
               }
               catch (JSONException e) {
                  Log.e("OwnerPortal", "Error response: " + e.getMessage());
                  return;
               }
               if (json.optInt("success") != 1) {
                  return;
               }
               results = json.optJSONObject("Results");
               projects = json.optJSONObject("ResultsProject");
            }
            catch (NullPointerException e) {
               e.printStackTrace();
               return;
            }
            HomeDashboardView dashboard = (HomeDashboardView)this.target;
            try {
               // The three collections are rebuilt only when both objects are present. Keys come
               // from Results, and a key absent from ResultsProject stores "".
               if (results != null && projects != null) {
                  dashboard.propertyKeys.clear();
                  dashboard.propertyResults.clear();
                  dashboard.propertyProjects.clear();
                  Iterator<String> keys = results.keys();
                  while (keys.hasNext()) {
                     String key = keys.next();
                     String result = results.optString(key);
                     String project = projects.optString(key);
                     dashboard.propertyResults.put(key, result);
                     dashboard.propertyProjects.put(key, project);
                     dashboard.propertyKeys.add(key);
                  }
                  json.optString("unitid");
               }
               // Runs even when the maps were not rebuilt, redrawing for the current property.
               dashboard.refreshDashboard(dashboard.currentProperty);
            }
            catch (NullPointerException e) {
               e.printStackTrace();
            }
            return;
         }
         case 6: {
            // Posted before the body is read, so it runs whatever the outcome.
            final UpdateInfoRunnable runnable = new UpdateInfoRunnable(this, 0);
            ((UpdateInfoActivity)this.target).runOnUiThread(runnable);
            String responseText = response.body().string();
            if (responseText == null) {
               Log.e("UpdateInfoActivity", "No response");
               return;
            }
            Log.d("UpdateInfoActivity", "GetAllNews: Success: " + responseText);

            JSONObject json;
            try {
               json = new JSONObject(responseText);
            }
            catch (JSONException e) {
               Log.e("UpdateInfoActivity", "Error response: " + e.getMessage());
               // A parse failure leaves onResponse as an IOException.
               throw new IOException(e.getMessage());
            }
            if (json.optInt("success") == 1) {
               // null only when the key is absent; a present Message is shown instead of the badge
               // update.
               final String message2 = json.optString("Message", null);
               if (message2 != null) {
                  ((UpdateInfoActivity)this.target).runOnUiThread(new UiTaskRunnable(this, 20, message2));
                  return;
               }
               HashMap tabs = UpdateInfoActivity.tabCache;
               ((UpdateInfoActivity)this.target).runOnUiThread(new BadgeUpdateRunnable((UpdateInfoActivity)this.target));
               return;
            }
            HashMap tabs = UpdateInfoActivity.tabCache;
            ((UpdateInfoActivity)this.target).runOnUiThread(new BadgeUpdateRunnable((UpdateInfoActivity)this.target));
            return;
         }
         case 9: {
            Log.d("ChatActivity", "AskChatGPT code: " + response.code());
            // 419 is handled before the body is read.
            if (response.code() == 419) {
               ((ChatActivity)this.target).runOnUiThread(new ChatTask(this, 1));
               return;
            }
            // A missing body leaves "", which fails to parse and keeps the fallback answer.
            String responseText = "";
            if (response.body() != null) {
               responseText = response.body().string();
            }
            LogUtil.logConcat("AskChatGPT body: ", responseText, "ChatActivity");
            String answer = "We failed to get that, please try again later.";
            String[] arr = new String[0];
            try {
               final JSONObject jsonObject = new JSONObject(responseText);
               final JSONArray optJsonArray = jsonObject.optJSONArray("choices");
               if (optJsonArray != null && optJsonArray.length() > 0) {
                  final JSONObject optJsonObject = optJsonArray.optJSONObject(0);
                  if (optJsonObject != null) {
                     final JSONObject optJsonObject2 = optJsonObject.optJSONObject("message");
                     if (optJsonObject2 != null) {
                        // content is itself a JSON string, parsed again for answer and buttons.
                        final String optString = optJsonObject2.optString("content", "");
                        if (!optString.isEmpty()) {
                           final JSONObject jsonObject2 = new JSONObject(optString);
                           answer = jsonObject2.optString("answer", "We failed to get that, please try again later.");
                           final JSONArray optJsonArray2 = jsonObject2.optJSONArray("buttons");
                           if (optJsonArray2 != null && optJsonArray2.length() > 0) {
                              arr = new String[optJsonArray2.length()];
                              for (int i = 0; i < optJsonArray2.length(); ++i) {
                                 arr[i] = optJsonArray2.optString(i, "");
                              }
                           }
                        }
                     }
                  }
               }
            }
            catch (Exception e) {
               // Any parse failure keeps the fallback answer and an empty button array, so the UI
               // always gets a reply.
               Log.d("ChatActivity", "Parse error: " + e.getMessage());
            }
            ((ChatActivity)this.target).runOnUiThread(new TaskRunner(this, answer, arr, 20));
            return;
         }
         case 17: {
            final MyBusinessList businessList = (MyBusinessList)this.target;
            // 419 is checked before isSuccessful; other failed responses are only logged.
            if (response.code() == 419) {
               businessList.runOnUiThread(new BusinessListTask(this, 0));
            }
            else if (response.isSuccessful()) {
               try {
                  final JSONObject jsonObject = new JSONObject(response.body().string());
                  // getInt and getJSONArray throw on missing keys, which the catch below only
                  // logs, with no UI update.
                  if (jsonObject.getInt("success") == 1) {
                     final JSONArray jsonArray = jsonObject.getJSONArray("list");
                     // Cleared before refilling so repeated loads do not duplicate entries. Mode 1
                     // marks an empty list, mode 2 a filled one.
                     businessList.businesses.clear();
                     if (jsonArray.length() == 0) {
                        businessList.runOnUiThread(new BusinessListTask(this, 1));
                     }
                     else {
                        for (int i = 0; i < jsonArray.length(); ++i) {
                           businessList.businesses.add(jsonArray.getJSONObject(i));
                        }
                        businessList.runOnUiThread(new BusinessListTask(this, 2));
                     }
                  }
                  else if (jsonObject.getInt("success") == 0) {
                     final String string = jsonObject.getString("message");
                     businessList.runOnUiThread(new CallbackTask(this, 16, string));
                  }
                  else {
                     businessList.runOnUiThread(new BusinessListTask(this, 3));
                     Log.e("MarketPlaceAPI", "API Response not successful.");
                  }
               }
               catch (JSONException e) {
                  androidx.fragment.app.e0_2.A(e, new StringBuilder("Failed to parse JSON: "), "MarketPlaceAPI");
               }
            }
            else {
               Log.e("MarketPlaceAPI", "Unsuccessful response from API");
            }
            return;
         }
         default: {
            // Only the status matters here; the body is not read.
            if (response.isSuccessful()) {
               ((MySellActivity)this.target).runOnUiThread(new UiActionRunnable(10, this));
            }
            else {
               Log.e("MySellAPI", "Unsuccessful response from API");
            }
         }
      }
   }
}
