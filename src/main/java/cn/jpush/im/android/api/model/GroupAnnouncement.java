/*
 * Represents one group announcement read from JSON: id, text, publish time, pin state and time,
 * owning group and publisher uid, with @SerializedName mapping keys such as is_top and gid onto
 * fields. It is abstract because turning the publisher uid into a UserInfo is left to subclasses,
 * so fromJson builds a GroupAnnouncementImpl. Parse failures are logged as warnings and give null,
 * for one object and for each collection element.
 */
package cn.jpush.im.android.api.model;

import cn.zensaro.base.log.Logger2;
import cn.zensaro.base.json.JsonParser;
import cn.zensaro.biz.group.GroupAnnouncementImpl;
import cn.zensaro.support.google.gson.annotations.Expose;
import cn.zensaro.support.google.gson.annotations.SerializedName;

import java.util.Collection;

public abstract class GroupAnnouncement {
	public static final String TAG = GroupAnnouncement.class.getSimpleName();
	public static final String logPrefix = "";

	//公告id
	@Expose
	@SerializedName("id")
	public int announceID;
	@Expose
	public String text;//公告内容
	@Expose
	public long ctime; //公告发布时间
	@Expose
	@SerializedName("is_top")
	public boolean isTop;
	@Expose
	@SerializedName("top_time")
	public long topTime;
	@SerializedName("gid")
	public long groupID;
	@SerializedName("publisher_uid")
	public long publisher;

	/**
	 * 获取公告id
	 * @return  公告id
	 */
	public int getAnnounceID() {
		return announceID;
	}

	public String getText() {
		return text;
	}

	/**
	 * 获取群公告发布者
	 */
	public abstract UserInfo getPublisher();


	/**
	 * 获取公告发布时间
	 */
	public long getCtime() {
		return ctime;
	}

	/**
	 * 是否置顶
	 */
	public boolean isTop() {
		return isTop;
	}

	/**
	 * 获取置顶时间
	 */
	public long getTopTime() {
		return topTime;
	}

	/**
	 * 公告对应的groupId
	 */
	public long getGroupID(){
		return groupID;
	}

	public String toJson() {
		return JsonParser.toJson(this);
	}

	public static GroupAnnouncement fromJson(String json) {
		GroupAnnouncement groupAnnouncement = null;
		try {
			// The concrete subclass is named here because Gson cannot create an instance of this
			// abstract class.
			groupAnnouncement = JsonParser.fromJson(json, GroupAnnouncementImpl.class);
		} catch (Exception e) {
			Logger2.warn(TAG, logPrefix + e.getMessage());
		}
		return groupAnnouncement;
	}

	public static String collectionToJson(Collection<GroupAnnouncement> collection) {
		return JsonParser.toJson(collection);
	}

	public static Collection<GroupAnnouncement> fromJsonToCollection(String json) {
		return JsonParser.fromJsonToCollection(json, new JsonParser.JsonConverter<GroupAnnouncement>() {
			@Override
			public final GroupAnnouncement fromJson(String json) {
				return GroupAnnouncement.fromJson(json);
			}
		});
	}
}
