package app.holder;

import app.DispatchRunnable;
import app.DispatchTask;

import C2.I_2;
import C2.J_2;

import D.A_2;
import D.Q_2;
import D.S_2;
import D.V_2;
import D.Z_2;
import D.l0_2;
import D.m0;

import E3.a4_2;

import I6.r0_2;
import I6.x_2;

import J6.S0;
import J6.Z0_2;

import K5.n_2;

import L3.D1_2;
import L3.g0_2;
import L3.t1_2;

import M5.m_2;

import P1.y_2;

import Q3.p_2;

import T1.q_2;
import T1.u_2;
import T1.z_2;

import X0.c0_2;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.biometric.t_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.e0_2;
import androidx.fragment.app.w_2;
import androidx.lifecycle.B_2;
import androidx.recyclerview.widget.RecyclerView;

import app.checkin.CheckInResultRunnable;

import com.cyrarel.blackstonemanagement.poolcheckin.PoolCheckInAddGuestActivity;
import com.cyrarel.blackstonemanagement.poolinfo.PoolInfoDetailsActivity;
import com.cyrarel.blackstonemanagement.poolinfo.WeatherUpdateRunnable;
import com.cyrarel.blackstonemanagement.ui.activities.LoginShimmerRunnable;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalLoginActivity;

import app.holder.b_2;

import i2.o_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import app.ui.i2_2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.LoginResultTask;

import s0.s_2;

/**
 * One class serves many roles. kind selects behaviour in the constructors, h, onFailure and
 * onResponse. target's type depends on the role, and a method used with the wrong target fails
 * with ClassCastException.
 */
public class Dispatcher implements Callback, Z_2, I_2, s_2, G.a_2, Z0_2, D1_2, m_2, l0_2, u_2, T1.a_2, N1.b_2, W1.l_2, B_2, r.a_2, b2.a_2 {
	/**
	 * Singleton created only through getInstance with the Context constructor.
	 */
	public static Dispatcher instance;

	public final int kind;
	public Object target;

	public Dispatcher(int i) {
		this.kind = i;
		// Kinds 21 and 26 get their own targets. Every other kind gets an i2_2(17).
		switch (i) {
			case 21:
				this.target = new q_2(500L);
				return;
			case 26:
				{
					char[] chars = o_2.a;
					this.target = new ArrayDeque(0);
					return;
				}
			default:
				this.target = new i2_2(17);
		}
	}

	/**
	 * The application context is used so the singleton never keeps an Activity alive.
	 */
	public static synchronized Dispatcher fromContext(Context context) {
		return getInstance(context.getApplicationContext());
	}

	/**
	 * Static synchronized, so concurrent first calls still build only one instance.
	 */
	public static synchronized Dispatcher getInstance(Context context) {
		Dispatcher instance = Dispatcher.instance;
		if (instance != null) {
			return instance;
		}
		instance = new Dispatcher(context);
		Dispatcher.instance = instance;
		return instance;
	}

	@Override
	public void R() {
	}

	/**
	 * Copies the stream into the file through a 65536-byte buffer. The finally block returns the
	 * buffer even on failure. isOpenFailed ends true only when every byte was written and close
	 * succeeded.
	 */
	@Override
	public boolean A(Object obj, File file, N1.i options) {
        Q1.f_2 data = (Q1.f_2) this.target;
        byte[] buffer = (byte[]) data.d(65536, byte[].class);
        boolean isOpenFailed = false;
        OutputStream output = null;
        try {
            output = new FileOutputStream(file);
            while (true) {
                int read = ((InputStream) obj).read(buffer);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }
            output.close();
            isOpenFailed = true;
        } catch (IOException e) {
            // Level 3 is Log.DEBUG.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (output != null) {
                try {
                    // Closing an already closed FileOutputStream has no effect, so this second
                    // close is harmless on success.
                    output.close();
                } catch (IOException ignored) {
                }
            }
            data.h(buffer);
        }
        return isOpenFailed;
	}

	@Override
	public com.bumptech.glide.load.data.e_2 C(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.j_2(assetManager, path, 0);
	}

	/**
	 * Two bytes, high byte first. For example, 0x12 then 0x34 gives 0x1234 = 4660. Fewer than two
	 * remaining bytes throw W1.k_2.
	 */
	@Override
	public int E() throws W1.k_2 {
        int highByte = this.q();
        return highByte << 8 | this.q();
	}

	@Override
	public Set G() {
		return B.q_2.n(this);
	}

	@Override
	public Q_2 K() {
		return (S_2) this.target;
	}

	@Override
	public void L(A.f_2 callback) {
		y().L(callback);
	}

	/**
	 * Copies at most the remaining bytes. Returns -1 both when the buffer is exhausted and when
	 * length is 0.
	 */
	@Override
	public int O(int length, byte[] bytes) {
        ByteBuffer buffer = (ByteBuffer) this.target;
        length = Math.min(length, buffer.remaining());
        if (length == 0) {
            return -1;
        } else {
            buffer.get(bytes, 0, length);
            return length;
        }
	}

	@Override
	public Object P(D.c_2 configOption, A_2 a2) {
		return B.q_2.r(this, configOption, a2);
	}

	@Override
	public Object S(D.c_2 configOption) {
		return B.q_2.p(this, configOption);
	}

	@Override
	public m0 X() {
		return new O.b_2(V_2.b((S_2) this.target));
	}

	public void handleRequest(x_2 channel) {
		I6.q_2 request = I6.q_2.b();
		I6.k_2 response = new I6.k_2();
		E.o_2.h(request, "context");
		((Dispatcher) this.target).handleRequest(response);
	}

	@Override
	public Object Z() {
		throw new n_2((String) this.target, 3);
	}

	@Override
	public Set a(D.c_2 configOption) {
		return B.q_2.g(this, configOption);
	}

	public void flush() {
		((p_2) ((i2_2) this.target).Y).p(null);
	}

	@Override
	public E4.m_2 apply(Object input) {
		return G.f_2.c(((r.a_2) this.target).apply_2(input));
	}

	@Override
	public void b(r0_2 status) {
		E.o_2.l("Channel must have been shut down", ((S0) this.target).F.get());
	}

	@Override
	public Object b0(D.c_2 configOption, Object obj) {
		return B.q_2.q(this, configOption, obj);
	}

	@Override
	public void d() {
        S0 owner = (S0) this.target;
        E.o_2.l("Channel must have been shut down", owner.F.get());
        owner.G = true;
        owner.m(false);
        S0.i(owner);
	}

	/**
	 * A changed position animates from the old left/top to the new one. If postLayoutInfo is null
	 * while preLayoutInfo is not, this throws. Otherwise the view is made fully transparent and
	 * queued in animator.i.
	 */
	public void animateChange(c0_2 itemViewHolder, B6.i preLayoutInfo, B6.i postLayoutInfo) {
        boolean animated;
        RecyclerView recyclerView = (RecyclerView) this.target;
        recyclerView.getClass();
        itemViewHolder.p(false);
        X0.i animator = (X0.i) recyclerView.N0;
        View itemView;
        check:
        {
            if (preLayoutInfo != null) {
                animator.getClass();
                int fromLeft = preLayoutInfo.b;
                int toLeft = postLayoutInfo.b;
                if (fromLeft != toLeft || preLayoutInfo.c != postLayoutInfo.c) {
                    animated = animator.g(itemViewHolder, fromLeft, preLayoutInfo.c, toLeft, postLayoutInfo.c);
                    break check;
                }
            }

            animator.l(itemViewHolder);
            itemView = itemViewHolder.X;
            itemView.setAlpha(0.0F);
            animator.i.add(itemViewHolder);
            animated = true;
        }

        // U() runs only when an animation was queued.
        if (animated) {
            recyclerView.U();
        }
	}

	@Override
	public boolean e(View view) {
		DrawerLayout drawerLayout = (DrawerLayout) this.target;
		drawerLayout.getClass();
		if (DrawerLayout.n(view) && drawerLayout.i(view) != 2) {
			drawerLayout.b(view, true);
			return true;
		}
		return false;
	}

	@Override
	public boolean e0(D.c_2 configOption) {
		return B.q_2.a(this, configOption);
	}

	@Override
	public void f0(Object obj) {
		if (((Boolean) obj).booleanValue()) {
			androidx.biometric.m_2 owner = (androidx.biometric.m_2) this.target;
			owner.X(1);
			owner.Y();
			t_2 state = owner.Z0;
			if (state.x == null) {
				state.x = new androidx.lifecycle.A_2();
			}
			t_2.i(state.x, Boolean.FALSE);
		}
	}

	/**
	 * A null destination falls back to the view's current left and top.
	 */
	public void animateMove(c0_2 itemViewHolder, B6.i blockGroup, B6.i blockGroup2) {
		int toLeft;
		boolean animated;
		RecyclerView recyclerView = (RecyclerView) this.target;
        recyclerView.e0.j(itemViewHolder);
        recyclerView.f(itemViewHolder);
        itemViewHolder.p(false);
        X0.i animator = (X0.i) recyclerView.N0;
        animator.getClass();
		int fromLeft = blockGroup.b;
		int fromTop = blockGroup.c;
		View itemView = itemViewHolder.X;
		if (blockGroup2 == null) {
			toLeft = itemView.getLeft();
		} else {
			toLeft = blockGroup2.b;
		}
        int toTop;
		if (blockGroup2 == null) {
			toTop = itemView.getTop();
		} else {
			toTop = blockGroup2.c;
		}
        // The view is laid out at the destination first, then animated from the old position. If
        // j() is true or nothing moved, the holder is queued in animator.h instead.
        if (!itemViewHolder.j() && (fromLeft != toLeft || fromTop != toTop)) {
            itemView.layout(toLeft, toTop, itemView.getWidth() + toLeft, itemView.getHeight() + toTop);
            animated = animator.g(itemViewHolder, fromLeft, fromTop, toLeft, toTop);
        } else {
            animator.l(itemViewHolder);
            animator.h.add(itemViewHolder);
            animated = true;
        }

        if (animated) {
            recyclerView.U();
        }
	}

	@Override
	public Object apply_2(Object input) {
		androidx.fragment.app.u_2 fragment = (androidx.fragment.app.u_2) target;
		w_2 host = fragment.t0;
		return host instanceof e.i ? host.e0.i0 : fragment.P().i0;
	}

	/**
	 * Kind 20 needs an AssetManager target. Every other kind needs a Context.
	 */
	@Override
    public T1.t_2 h(z_2 multiFactory) {
		switch (this.kind) {
			case 20:
				return new T1.b_2((AssetManager) this.target, 0, this);
            default:
				return new T1.p_2((Context) this.target, 2);
		}
	}

	/**
	 * b and c are cleared so pooled objects keep no references. Synchronized because ArrayDeque is
	 * not thread-safe.
	 */
	public synchronized void recycle(M1.c_2 oneRequest) {
        oneRequest.b = null;
        oneRequest.c = null;
        ((ArrayDeque) this.target).offer(oneRequest);
	}

	@Override
	public Object i(C2.h_2 component) {
		return ((J_2) this.target).d0.L(component);
	}

	public void clearPending() {
        B.V_2 owner = (B.V_2) this.target;
        AtomicReference lock = owner.n;
        synchronized (lock) {
            // getAndSet(null) consumes the pending value exactly once. H() runs only if it differs
            // from D().
            Integer pending = (Integer) owner.n.getAndSet(null);
            if (pending != null && pending.intValue() != owner.D()) {
                owner.H();
            }
        }
	}

	/**
	 * The path is "/" plus j0.e. When bytes are given, q0 is set and "?" plus the encoded bytes is
	 * appended. Any failure is rethrown after R6.b_2.a.getClass().
	 */
	public void sendRequest(I6.c0_2 tag, byte[] byteArray) {
		R6.b_2.c();
		try {
            String path = "/" + ((K6.k_2) this.target).j0.e;
            if (byteArray != null) {
                ((K6.k_2) this.target).q0 = true;
                path = path + "?" + C4.e_2.d.c(byteArray);
            }
            synchronized (((K6.k_2) this.target).n0.x0) {
                K6.j_2.m(((K6.k_2) this.target).n0, tag, path);
            }
		} catch (Throwable failure) {
			try {
				R6.b_2.a.getClass();
			} catch (Throwable suppressed) {
				failure.addSuppressed(suppressed);
			}
			throw failure;
		}
		R6.b_2.a.getClass();
	}

	@Override
	public A_2 k(D.c_2 configOption) {
		return B.q_2.f(this, configOption);
	}

	@Override
	public void l(String appId, String name, Bundle bundle) {
		// TextUtils.isEmpty treats null as empty. Such events are dropped and logged only when l0
		// exists.
		boolean anEmpty = TextUtils.isEmpty(appId);
		t1_2 uploadQueue = (t1_2) this.target;
		if (anEmpty) {
			g0_2 appMeasurement = uploadQueue.l0;
			if (appMeasurement != null) {
				L3.J_2 appLogger = appMeasurement.i0;
				g0_2.i(appLogger);
				appLogger.g0.c("AppId not known when logging event", name);
			}
			return;
		}
		uploadQueue.g().M(new a4_2(this, appId, name, bundle));
	}

	/**
	 * The queue's own lock keeps the clear from interleaving with other holders of that lock.
	 * apply() writes to disk asynchronously.
	 */
	public synchronized void clearPreferences() {
		final b_2 fileBackedOutputQueue = (b_2) this.target;
        final ReentrantLock lock = fileBackedOutputQueue.a;
        lock.lock();
        try {
            fileBackedOutputQueue.b.edit().clear().apply();
        } finally {
            lock.unlock();
        }
	}

	/**
	 * OkHttp calls this on a background thread, so all UI work goes through runOnUiThread. Kinds 3
	 * and 6 need their activity targets, and any other kind needs OwnerPortalLoginActivity.
	 */
	@Override
	public void onFailure(Call call, IOException e) {
		switch (this.kind) {
			case 3:
				Log.d("PoolCheckInAddGuest", "onFailure " + e.getMessage());
				PoolCheckInAddGuestActivity activity = (PoolCheckInAddGuestActivity) this.target;
				activity.getClass();
				activity.runOnUiThread(new DispatchTask(4, activity));
				activity.runOnUiThread(new CheckInResultRunnable(this, 0));
				break;
			case 6:
				Log.d("PoolInfoDetailsActivity", "onFailure " + e.getMessage());
				PoolInfoDetailsActivity activity2 = (PoolInfoDetailsActivity) this.target;
				activity2.getClass();
				activity2.runOnUiThread(new DispatchTask(15, activity2));
				activity2.runOnUiThread(new DispatchTask(16, this));
				break;
			default:
				LoginShimmerRunnable loginShimmerRunnable = new LoginShimmerRunnable(this, 1);
				((OwnerPortalLoginActivity) this.target).runOnUiThread(loginShimmerRunnable);
				break;
		}
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		switch (this.kind) {
			case 3:
				PoolCheckInAddGuestActivity activity = (PoolCheckInAddGuestActivity) this.target;
				activity.getClass();
				activity.runOnUiThread(new DispatchTask(4, activity));
				// An OkHttp body can be read only once.
				String checkInBody = response.body().string();
                M.i.r("Success: ", checkInBody, "PoolCheckInAddGuest");
                JSONObject result;

                CheckInResultRunnable checkInResultRunnable;
                try {
                    result = new JSONObject(checkInBody);
                } catch (JSONException ignored) {
                    checkInResultRunnable = new CheckInResultRunnable(this, 1);
                    activity.runOnUiThread(checkInResultRunnable);
                    return;
                }

                // optInt gives 0 when "success" is missing or not numeric, so that counts as
                // failure.
                if (result.optInt("success") != 1) {
                    Log.e("PoolCheckInAddGuest", "Error");
                    CheckInResultRunnable runnable2 = new CheckInResultRunnable(this, 2);
                    activity.runOnUiThread(runnable2);
                    return;
                }
                activity.runOnUiThread(new CheckInResultRunnable(this, 3));

				break;
			case 6:
				PoolInfoDetailsActivity activity2 = (PoolInfoDetailsActivity) this.target;
				activity2.getClass();
				activity2.runOnUiThread(new DispatchTask(15, activity2));
				String detailsBody = response.body().string();
				M.i.r("Success: ", detailsBody, "PoolInfoDetailsActivity");
				try {
					JSONObject result2 = new JSONObject(detailsBody);
					if (result2.optInt("success") != 1) {
						Log.e("PoolInfoDetailsActivity", "Error");
						DispatchRunnable weatherRunnable = new DispatchRunnable(this, 19, result2);
						activity2.runOnUiThread(weatherRunnable);
						return;
					}
					JSONArray checkedArray = result2.optJSONArray("checked");
					// With no "checked" array, the method ends after the DispatchTask(15) already
					// posted. An empty array passes null to WeatherUpdateRunnable.
					if (checkedArray == null) {
						return;
					}
					JSONObject item = checkedArray.optJSONObject(0);
					WeatherUpdateRunnable weatherUpdateRunnable = new WeatherUpdateRunnable(this, item);
					activity2.runOnUiThread(weatherUpdateRunnable);
				} catch (JSONException e) {
					e0_2.A(e, new StringBuilder("Error"), "PoolInfoDetailsActivity");
				}
				break;
			default:
				LoginShimmerRunnable loginShimmerRunnable = new LoginShimmerRunnable(this, 0);
				OwnerPortalLoginActivity ownerPortalLoginActivity = (OwnerPortalLoginActivity) this.target;
				ownerPortalLoginActivity.runOnUiThread(loginShimmerRunnable);
				try {
					ResponseBody body = response.body();
					// A null body throws here and is caught below. No result task is posted in
					// that case.
					Objects.requireNonNull(body);
					String portalBody = body.string();
					// The response carries the portal token, so only its size is logged
					Log.d("OwnerPortalLogin", "apiGetPortalCheckCode: " + portalBody.length());
					try {
						JSONObject portalResult = new JSONObject(portalBody);
						if (portalResult.optInt("success") == 1) {
							Context context = ownerPortalLoginActivity.context;
							String code = portalResult.optString("code");
							// commit() writes synchronously on this background thread before the
							// result task is posted. optString stores an empty string when "code"
							// is absent.
							PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit()
									.putString("owner_portal_token", code).commit();
							LoginResultTask resultTask = new LoginResultTask(this, portalResult, 0);
							ownerPortalLoginActivity.runOnUiThread(resultTask);
							return;
						}
						LoginResultTask resultTask2 = new LoginResultTask(this, portalResult, 1);
						ownerPortalLoginActivity.runOnUiThread(resultTask2);
					} catch (JSONException e) {
						Log.e("OwnerPortalLogin", "Error response: " + e.getMessage());
					}
				} catch (NullPointerException e2) {
					e2.printStackTrace();
				}
				break;
		}
	}

	@Override
	public y_2 p(y_2 resource, N1.i options) {
		// A null resource passes through as null.
		return resource == null ? null : new W1.d_2((Resources) this.target, resource);
	}

	@Override
	public short q() throws W1.k_2 {
        ByteBuffer buffer = (ByteBuffer) this.target;
        if (buffer.remaining() >= 1) {
            return (short) (buffer.get() & 255);
        }
        throw new W1.k_2();
	}

	@Override
	public void r(boolean enabled) {
		S0 s0 = (S0) this.target;
		s0.W.z(s0.D, enabled);
	}

	/**
	 * Clamped to the remaining bytes, so the return value is what was actually skipped, and 0 at
	 * the end.
	 */
	@Override
	public long skip(long count) {
		ByteBuffer byteBuffer = (ByteBuffer) this.target;
		int min = (int) Math.min(byteBuffer.remaining(), count);
		((Buffer) byteBuffer).position(byteBuffer.position() + min);
		return min;
	}

	@Override
	public D.B_2 y() {
		return (D.B_2) this.target;
	}

	public Dispatcher(Context context) {
		this.kind = 0;
		// b() runs before c() on the queue, and both run before the constructor returns.
		final b_2 fileBackedOutputQueue = b_2.a(context);
		this.target = fileBackedOutputQueue;
        fileBackedOutputQueue.b();
        fileBackedOutputQueue.c();
	}

	public Dispatcher(Dispatcher dispatcher, Dispatcher other) {
		super();
		this.kind = 11;
        E.o_2.h(dispatcher, "creds1");
        this.target = dispatcher;
	}

	public Dispatcher(int i, Object target) {
		this.kind = i;
		this.target = target;
	}

	/**
	 * target stays null.
	 */
	public Dispatcher(int i, boolean z) {
		this.kind = i;
	}

	public Dispatcher(ByteBuffer byteBuffer) {
		this.kind = 24;
		this.target = byteBuffer;
		// order() changes the caller's buffer itself, so every holder of it sees big-endian.
		byteBuffer.order(ByteOrder.BIG_ENDIAN);
	}

	public Dispatcher(S_2 cameraInfoProvider) {
		this.kind = 17;
		this.target = cameraInfoProvider;
		D.c_2 range = H.i.E;
		Object configuredClass = null;

		// An absent option throws IllegalArgumentException, which is treated as unset.
		try {
            configuredClass = cameraInfoProvider.S(range);
        } catch (IllegalArgumentException ignored) {
        }

        Class targetClass = (Class) configuredClass;
        // Only an unset class or O.a_2 is accepted. Anything else throws.
        if (targetClass != null && !targetClass.equals(O.a_2.class)) {
            StringBuilder sb = new StringBuilder("Invalid target class configuration for ");
            sb.append(this);
            sb.append(": ");
            sb.append(targetClass);
            throw new IllegalArgumentException(sb.toString());
        }

        ((S_2) this.target).i(H.i.E, O.a_2.class);
        Object targetName = null;

		D.c_2 nameOption = H.i.D_3;
		try {
            targetName = ((S_2) this.target).S(nameOption);
        } catch (IllegalArgumentException ignored) {
        }

        // With no name set, each instance gets O.a_2's canonical name plus "-" and a random UUID,
        // so names stay unique.
        if (targetName == null) {
            range = H.i.D_3;
            final StringBuilder idBuilder = new StringBuilder(O.a_2.class.getCanonicalName());
            idBuilder.append("-");
            idBuilder.append(UUID.randomUUID());
            ((S_2) this.target).i(range, idBuilder.toString());
        }
	}
}
