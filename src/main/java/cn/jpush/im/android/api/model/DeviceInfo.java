/*
 * Holds one login device of a user: id, platform, last login time, online status, login state and
 * terminal flag, all set by the constructor and read through getters. toJson and fromJson convert
 * one instance through JsonParser, and the collection methods reuse fromJson for each element, so
 * a parse failure is logged and gives null instead of throwing.
 */
package cn.jpush.im.android.api.model;

import cn.zensaro.base.log.Logger2;
import cn.zensaro.base.json.JsonParser;
import cn.jpush.im.android.api.enums.PlatformType;

import java.util.Collection;

/**
 * 用户登录设备信息
 */
public class DeviceInfo {

	public static final String TAG = "";
	public static final String logPrefix = "";
	public long juid;
	public PlatformType platformType;// 设备类型
	public int lastLoginTime;// 最后登录时间
	public int onlineStatus;// 在线状态
	public boolean isLogin;	//设备是否登录
	public int flag;	//终端标识


	public DeviceInfo(long juid, PlatformType platformType,int lastLoginTime,int onlineStatus,boolean isLogin,int flag) {
		this.juid = juid;
		this.platformType = platformType;
		this.lastLoginTime = lastLoginTime;
		this.onlineStatus = onlineStatus;
		this.isLogin = isLogin;
		this.flag = flag;
	}

	/**
	 * 获取device 的id ,对应juid 用户的juid
	 */
	public  long getDeviceID(){
		// There is no separate id field; the juid given to the constructor serves as the device
		// id.
		return juid;
	}

	/**
	 * @see cn.jpush.im.android.api.enums.PlatformType
	 */
	public  PlatformType getPlatformType(){
		return platformType;
	}

	public int getLastLoginTime() {
		return lastLoginTime;
	}

	public int getOnlineStatus() {
		return onlineStatus;
	}

	public boolean isLogin() {
		return isLogin;
	}

	public int getFlag() {
		return flag;
	}

	public String toJson() {
		return JsonParser.toJson(this);
	}

	public static DeviceInfo fromJson(String json) {
		DeviceInfo deviceInfo = null;
		try {
			// Any parsing exception is caught below, and the method then returns null, so callers
			// must check the result.
			deviceInfo = JsonParser.fromJson(json, DeviceInfo.class);
		} catch (Exception e) {
			Logger2.error(TAG, logPrefix + e.getMessage());
			e.printStackTrace();
		}
		return deviceInfo;
	}

	public static String collectionToJson(Collection<DeviceInfo> collection) {
		return JsonParser.toJson(collection);
	}

	public static Collection<DeviceInfo> fromJsonToCollection(String json) {
		// Each element goes through DeviceInfo.fromJson, so the converter returns null for a bad
		// element instead of throwing.
		return JsonParser.fromJsonToCollection(json, new JsonParser.JsonConverter<DeviceInfo>() {
			@Override
			public final DeviceInfo fromJson(String json) {
				return DeviceInfo.fromJson(json);
			}
		});
	}
}
