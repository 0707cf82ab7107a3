/*
 * Static entry point that starts the SDK and forwards calls to core components built by
 * WAComponentFactory. initialize sets up lifecycle tracking, networking and WASdkProperties, then
 * loads parameters asynchronously through the WA-channel core. Only after a successful load does
 * it initialize every registered core component, then the CMP component, then the install-campaign
 * report, and finally report success. User and session setters write into the WASdkProperties
 * singleton, while setDebugMode and destroy fan out to every component registered for the core
 * module.
 */
package com.wa.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.wa.sdk.WAConstants;
import com.wa.sdk.cmp.WAICmp;
import com.wa.sdk.common.WANetworkManager;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.common.utils.WAActivityLifecycleUtil;

import java.util.Map;

public final class WACoreProxy {

	/**
	 * Failed parameter loads for the current initialize call; it is static and reset to 0 whenever
	 * initialize starts.
	 */
	private static int mRetryInitTimes;

	public static void initialize(final Activity activity, final WACallback<Void> callback) {
		mRetryInitTimes = 0;

		// The application context, not the activity, is what the network manager, properties and
		// later parameter loads receive.
		final Context context = activity.getApplicationContext();
		WAActivityLifecycleUtil.getInstance().init(activity);

		WANetworkManager.getInstance().initialized(context);
		WASdkProperties.getInstance().initialize(context);

		final WAICore waCore = WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_CORE);

		// Without the WA-channel core nothing further is initialized; the caller gets code -102
		// and returns.
		if (null == waCore) {
			if (null != callback) {
				callback.onError(-102, "initialize sdk fail, you need integrate WA Sdk first.", null, null);
			}
			return;
		}

		// Components are initialized only inside onSuccess, so they never run before parameters
		// have loaded.
		waCore.loadParameterAsync(context, new WACallback<Void>() {
			@Override
			public void onSuccess(int code, String message, Void resultInfo) {
				coreInitialize(activity);
				cmpInitialize(activity);
				reportInstallCampaign(context);
				if (null != callback) {
					callback.onSuccess(200, "Success", null);
				}
			}

			@Override
			public void onCancel() {
				if (null != callback) {
					callback.onCancel();
				}
			}

			@Override
			public void onError(int code, String message, Void resultInfo, Throwable throwable) {
				// Retry loading parameters after a delay, giving up after 5 attempts
				mRetryInitTimes++;
				// The counter is incremented before this check. Failures 1 to 5 each schedule
				// another load, and the sixth failure (counter 6) reports the error, so there are
				// at most six load attempts.
				if (mRetryInitTimes > 5) {
					LogUtil.e(WAConstants.TAG, "initialize sdk fail, please check network.");
					if (null != callback) {
						callback.onError(code, message, null, null);
					}
					return;
				}
				LogUtil.w(WAConstants.TAG, "initialize sdk fail, retry times:" + mRetryInitTimes + ", error:" + code + ", " + message);
				// The retry posts to the main looper after 1000 ms and passes this same anonymous
				// callback, so later failures keep counting on the shared counter.
				new Handler(Looper.getMainLooper()).postDelayed(() -> waCore.loadParameterAsync(context, this), 1000);
			}
		});
	}

	private static void cmpInitialize(final Activity activity) {
		final WAICmp cmp = WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_CMP);
		if (null != cmp) {
			cmp.initialize(activity);
		}
	}

	public static void setSDKType(int productCode) {
		WASdkProperties.getInstance().setSDKType(productCode);
	}

	public static void setClientId(String customerClientId) {
		WASdkProperties.getInstance().setClientId(customerClientId);
	}

	public static void setUserId(String customerUserId) {
		WASdkProperties.getInstance().setUserId(customerUserId);
	}

	public static void setGameUserId(String gameUserId) {
		WASdkProperties.getInstance().setGameUserId(gameUserId);
	}

	public static void setNickname(String nickName) {
		WASdkProperties.getInstance().setGameUserNickname(nickName);
	}

	public static void setUserFlag(String userFlag) {
		WASdkProperties.getInstance().setUserFlag(userFlag);
	}

	public static String getUserFlag() {
		return WASdkProperties.getInstance().getUserFlag();
	}

	public static void setServerId(String serverId) {
		WASdkProperties.getInstance().setServerId(serverId);
	}

	public static void setLevel(int level) {
		WASdkProperties.getInstance().setLevel(level);
	}

	public static void setDebugMode(boolean enabled) {
		WASdkProperties.getInstance().setDebugMode(enabled);

		// The flag is stored first and then pushed to each registered core component; each map key
		// is the channel name handed to the factory.
		Map<String, WAComponent> map = WASdkProperties.getInstance().getComponentsByModule(WAConstants.MODULE_CORE);
		for (String component : map.keySet()) {
			WAICore waCore = WAComponentFactory.createComponent(component, WAConstants.MODULE_CORE);
			if (waCore != null) {
				waCore.setDebugMode(enabled);
			}
		}
	}

	public static String getClientId(Context context) {
		final WAICore waCore = WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_CORE);

		if (waCore != null) {
			return waCore.getClientId(context);
		}
		// An empty string is returned both when the core is missing and when the id itself is
		// empty, so callers cannot tell these cases apart.
		return "";
	}

	public static String getPrivacyUpdateTime(Context context) {
		final WAICore waCore = WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_CORE);

		if (waCore != null) {
			return waCore.getPrivacyUpdateTime(context);
		}
		return "";
	}

	public static String getPrivacyUrl(Context context) {
		final WAICore waCore = WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_CORE);

		if (waCore != null) {
			return waCore.getPrivacyUrl(context);
		}

		return "";
	}

	public static void showPrivacyUI(Context context, WACallback<WAResult> callback) {
		final WAICore waCore = WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_CORE);

		// When the WA core is missing, the callback is never invoked.
		if (null != waCore) {
			waCore.showPrivacyUI(context, callback);
		}
	}

	public static void showOpenUrl(Context context, WACallback<WAResult> callback) {
		final WAICore waCore = WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_CORE);


		// As in showPrivacyUI, a missing core leaves the callback uncalled.
		if (null != waCore) {
			waCore.showOpenUrl(context, callback);
		}
	}

	/**
	 * Called only from initialize's success path, after parameters have loaded and before
	 * cmpInitialize and reportInstallCampaign.
	 */
	private static void coreInitialize(Activity activity) {
		Map<String, WAComponent> map = WASdkProperties.getInstance().getComponentsByModule(WAConstants.MODULE_CORE);
		for (String component : map.keySet()) {
			final WAICore waCore = WAComponentFactory.createComponent(component, WAConstants.MODULE_CORE);
			if (waCore != null) {
				waCore.initialize(activity);
			}
		}
	}

	private static void reportInstallCampaign(Context context) {
		final WAICore waCore = WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_CORE);
		if (null != waCore) {
			waCore.reportInstallCampaign(context);
		}
	}

	public static void destroy(Context context) {
		// Every core component registered for the core module gets destroy, not only the WA
		// channel.
		Map<String, WAComponent> map = WASdkProperties.getInstance().getComponentsByModule(WAConstants.MODULE_CORE);
		for (String component : map.keySet()) {
			final WAICore waCore = WAComponentFactory.createComponent(component, WAConstants.MODULE_CORE);
			if (null != waCore) {
				waCore.destroy(context);
			}
		}
	}

	public static void exitGame(Activity activity, String thirdChannel, WACallback<WAResult> callback) {
		// thirdChannel selects which channel's core component handles the exit.
		final WAICore waCore = WAComponentFactory.createComponent(thirdChannel, WAConstants.MODULE_CORE);
		// With no component for that channel, the exit is reported as a success with code 200, so
		// the caller still proceeds.
		if (null == waCore) {
			if (null != callback) {
				callback.onSuccess(200, "exit success", null);
			}
			return;
		}

		waCore.exitGame(activity, callback);
	}

	public static void clearClientId(Context context) {
		// The client id is cleared through WASdkProperties with the given context; no core
		// component is involved.
		WASdkProperties.getInstance().clearClientId(context);
	}

}
