/*
 * Shared base for the SDK's HTTP services. It holds endpoint paths and URLs built from the
 * configured domains, turns non-200 responses into exceptions, and builds request parameter maps.
 * RSAContext is the shared key holder: initPrivateKey fetches a private key from the server and
 * stores it with the UDID, initPublicKey loads the public key from an asset, and encryptUDID needs
 * the private key and UDID set beforehand. getEncryptionMap merges device fields with the caller's
 * parameters, serialises them to JSON, and sends them as one public-key-encrypted envkeydata
 * field.
 */
package com.fenmevel.core.service;

import android.text.TextUtils;

import com.fenmevel.core.SDKConfig;
import com.fenmevel.core.exception.NetworkException;
import com.fenmevel.core.exception.TimeoutException;
import com.fenmevel.core.market.ChannleFactory;
import com.fenmevel.core.model.PrivateKeyResult;
import com.fenmevel.core.network.HttpCallResult;
import com.fenmevel.core.network.HttpUtility;
import com.fenmevel.core.network.YJBase64;
import com.fenmevel.core.network.YJHttpUtils;
import com.fenmevel.core.service.utils.Base64;
import com.fenmevel.core.service.utils.MD5;
import com.fenmevel.core.service.utils.RSA;
import com.fenmevel.core.service.utils.RSAContext;
import com.fenmevel.core.utils.CommonUtils;
import com.fenmevel.core.utils.DomainUtils;
import com.fenmevel.core.utils.LogUtil;
import com.fenmevel.core.utils.Utils;
import com.fenmevel.core.utils.YLSharePreferences;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseService extends HttpUtility {

	protected static final String SUBMIT_DATA = "/comapi";
	protected static final String REPORTED_DATA = "/comapi";
	protected static final String BIND_PHONE = "/users/bind";
	protected static final String REAL_NAME = "/users/auths";
	protected static final String FORGET_PASSWORD = "/users/forgetPwd";
	protected static final String RESET_PASSWORD = "/users/resetPwd";
	protected static final String UNBIND_PHONE = "/users/unbind";
	protected static final String VERIFICATION_CODE = "/users/sendVerifyCode";
	protected static final String PAY_ORDER = "/orders/create";
	protected static final String PAY_RESULT = "/orders/getOrder";
	protected static final String VOUCHER_LIST = "/voucher/userVoucherList";
	protected static final String USERS_CANCEL = "/users/cancel";
	protected static final int SUCCESS = 200;

	/**
	 * Domains are read once, when the class is initialised, so later changes in DomainUtils do not
	 * reach these constants.
	 */
	protected static final String DOMAIN = DomainUtils.getInstance().getDomain();
	public static final String PAY_DOMAIN = DomainUtils.getInstance().getPayDomain();
	public static final String SDK_DOMAIN = DomainUtils.getInstance().getSDKDomain();
	public static final String REPORT_DOMAIN = DomainUtils.getInstance().getReportDomain();

	protected static final String BASE_URL = DOMAIN + "/member/passport.php";// 公共接口
	protected static final String USER_LOGIN = "/users/login";// 用戶登錄
	protected static final String ACCOUNT_REGISTER = "/users/reg";// 用戶注册
	protected static final String GET_RANDOMACCOUNT = "/users/random";// 获取随机账号
	protected static final String GET_PROTOCOL = DOMAIN + "/packages/inited";// 获取用户协议
	protected static final String GET_PACKAGES_DETAIL = DOMAIN + "/packages/detail";// 获取包详情

	/**
	 * Any state other than 200 throws. A 408 becomes TimeoutException, and every other status
	 * becomes NetworkException carrying the status and body. A 200 returns normally.
	 */
	protected void transformsException(HttpCallResult http) throws Exception {
		if (http.state != SUCCESS) {
			if (http.state == HttpURLConnection.HTTP_CLIENT_TIMEOUT) {
				throw new TimeoutException();
			} else {
				throw new NetworkException("服务器异常:" + http.state + "|result:" + http.result);
			}
		}
	}

	/**
	 * 初始化私钥
	 * 
	 * @param time
	 * @throws Exception
	 */
	public void initPrivateKey(int appid, String time, String udid) throws Exception {
		// Fetches a key only when the UDID or the private key is missing. Once both are set, later
		// calls with a different udid keep the stored one.
		if (RSAContext.shareContext().UDID == null || RSAContext.shareContext().privateKey == null) {
			// If the request throws, RSAContext is left unchanged. The UDID is stored only after
			// the key has been created.
			String private_key = getPrivateKey(appid, time);
			RSAContext.shareContext().createPrivateKey(private_key);
			RSAContext.shareContext().UDID = udid;
		}
	}

	/**
	 * 初始化公钥
	 * 
	 * @throws Exception
	 */
	public void initPublicKey() throws Exception {
		// Loaded once; later calls reuse the key already held in RSAContext.
		if (RSAContext.shareContext().mPublicKey == null) {

			String key = getPublicKey(SDKConfig.PUBLIC_KEY);
			RSAContext.shareContext().createPublicKey(key);
		}
	}

	/**
	 * Encrypts the UDID bytes with the private key and Base64-encodes them. Both checks throw
	 * IllegalArgumentException, so initPrivateKey must have succeeded first.
	 */
	protected String encryptUDID() throws Exception {
		if (RSAContext.shareContext().privateKey == null) {
			throw new IllegalArgumentException("私钥不能为空");
		}
		if (TextUtils.isEmpty(RSAContext.shareContext().UDID)) {
			throw new IllegalArgumentException("UDID不能为空");
		}
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

		cipher.init(Cipher.ENCRYPT_MODE, RSAContext.shareContext().privateKey);

		byte[] secretData = cipher.doFinal(RSAContext.shareContext().UDID.getBytes());
		return Base64.encode(secretData);
	}

	protected Map<String, Object> getBaseParams(String sign, long time, String method) {
		return getBaseParams(sign, time, method, null);
	}

	/**
	 * "do" carries the server method name, and channelkey is added only when it is non-empty.
	 */
	protected Map<String, Object> getBaseParams(String sign, long time, String method, String channelkey) {
		Map<String, Object> params = new HashMap<String, Object>();

		params.put("sign", sign);
		params.put("time", time);
		params.put("do", method);
		if (!TextUtils.isEmpty(channelkey)) {
			params.put("channelkey", channelkey);
		}
		return params;
	}

	protected Map<String, Object> getBaseParamsWithOS(String sign, long time, String method, String channelkey) {
		Map<String, Object> params = getBaseParams(sign, time, method, channelkey);
		// Fixed to "android" here, while the no-argument getBaseParams sends SDKConfig.os.
		params.put("os", "android");
		return params;
	}

	protected Map<String, Object> getBaseParamsWithOS(String sign, long time, String method) {
		return getBaseParamsWithOS(sign, time, method, null);
	}

	protected Map<String, Object> getGameIndexParams(String md5_key, String action) {
		Map<String, Object> params = new HashMap<String, Object>();
		if (!TextUtils.isEmpty(action)) {
			params.put("action", action);
		}
		// The time is in seconds and is appended to the key before hashing. With key "k" and ts
		// 1000, the sign is MD5("k1000").
		long ts = System.currentTimeMillis() / 1000;
		String md5 = MD5.getMD5String(md5_key + ts);
		params.put("time", ts);
		params.put("sign", md5);
		return params;
	}

	protected Map<String, Object> getBaseParams() {
		String id = YLSharePreferences.getDevid(Utils.getContext());
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("devid", id);
		params.put("oaid", Utils.getOAID());
		params.put("imei", Utils.getIMEI());
		params.put("androidid", Utils.getAndroidID());
		params.put("gameid", Utils.getMeteData(SDKConfig.YL_GAME_ID));
		params.put("pkgbnd", Utils.getContext().getPackageName());

		params.put("sdkver", SDKConfig.sdk_version);
		params.put("os", SDKConfig.os);
		params.put("lang", Locale.getDefault().getLanguage());
		params.put("osver", android.os.Build.VERSION.RELEASE);
		params.put("exmodel", android.os.Build.MODEL);
		params.put("versioncode", Utils.getAppVersionCode());
		// adid comes from metadata only when the channel id is empty. Otherwise adid is blank and
		// the id goes only into promotion_id, which is always sent even when empty.
		params.put("adid", TextUtils.isEmpty(ChannleFactory.getInstance().CreateChannle().getChannleId()) ? Utils.getMeteData(SDKConfig.YL_ADID) : "");
		params.put("promotion_id", ChannleFactory.getInstance().CreateChannle().getChannleId());
		params.put("pkgid", Utils.getMeteData(SDKConfig.YL_PKG_ID));

		params.put("cpsid", Utils.getProperty("cpsid"));

		return params;
	}

	/**
	 * 对参数加密上传
	 * 
	 * @param params
	 * @return
	 */
	protected Map<String, Object> getEncryptionMap(Map<String, Object> params) {
		JSONObject jsParams;

		Map<String, Object> map = new HashMap<String, Object>();
		try {
			Map<String, Object> baseParams = getBaseParams();

			// Caller params are added after the base fields, so a caller key such as "os"
			// overrides the device value.
			baseParams.putAll(params);

			jsParams = new JSONObject();
			for (String key : baseParams.keySet()) {

				jsParams.put(key, baseParams.get(key));
			}
			LogUtil.d("params json:" + jsParams.toString());

			// encryptByPublic returns "" on failure, so envkeydata can be sent empty instead of
			// raising an error.
			map.put("envkeydata", encryptByPublic(jsParams.toString()));
		} catch (JSONException e) {

			// JSONException is rethrown unchecked, so callers need no throws clause.
			throw new RuntimeException(e);
		}
		return map;
	}

	/**
	 * 获取私钥
	 * 
	 * @param time
	 * @return
	 */
	protected String getPrivateKey(int appid, String time) throws Exception {
		long timestamp = System.currentTimeMillis();
		// The sign is MD5 of the caller's time string followed by the current millisecond
		// timestamp. That same timestamp goes into the request as "time".
		String sign = MD5.getMD5String(time + timestamp);

		Map<String, Object> map = getBaseParamsWithOS(sign, timestamp, "getprivkey");
		map.put("appid", appid);
		String urlStr = YJHttpUtils.toUrlEncodedFormParams(map);

		HttpCallResult http = callHttpRequestAndResponse(BASE_URL, "utf8", urlStr, HttpMethod.POST);
		transformsException(http);
		PrivateKeyResult result = Utils.fromJson(http.result, PrivateKeyResult.class);
		// A null parse result yields an empty string, which initPrivateKey still passes to
		// createPrivateKey.
		if (result == null) {
			return "";
		}
		return result.getPri_k2();
	}

	protected String getPublicKey(String fileName) {
		InputStream is;
		String result = "";
		try {
			is = CommonUtils.getAssetsInputStream(Utils.getContext(), fileName);
			// A missing asset leaves the result as "". Otherwise the stream is copied in 1 KB
			// chunks and decoded with the default charset.
			if (is != null) {
				ByteArrayOutputStream bo = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int len = 0;
				while ((len = is.read(buffer)) != -1) {
					bo.write(buffer, 0, len);
				}
				bo.close();
				is.close();
				result = bo.toString();
			}
		} catch (IOException e) {

			throw new RuntimeException(e);
		}
		return result;
	}

	/**
	 * 公钥加密
	 * 
	 * @param source
	 * @return
	 */
	public String encryptByPublic(String source) {

		try {
			// 获取公钥

			String key = getPublicKey(SDKConfig.PUBLIC_KEY);

			// The public key is read again from assets on every call instead of being taken from
			// RSAContext.
			byte[] cdata = RSA.encryptWithPublicKeyBlock(source.getBytes(), key);
			return new String(YJBase64.encode(cdata));
		} catch (Exception e) {

			// Any exception is printed and turned into an empty string instead of being
			// propagated.
			e.printStackTrace();
			return "";
		}

	}

}
