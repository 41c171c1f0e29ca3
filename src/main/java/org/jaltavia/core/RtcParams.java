/*
 * Bundles the app id, room id, user id, signature and role needed to enter a room, with the role
 * defaulting to anchor. validate checks the four strings and returns a distinct negative code for
 * the first one that is null or empty, or 0 when all are set.
 */
package org.jaltavia.core;

public class RtcParams {
  /**
   * 应用的AppId
   */
  public String appId;

  /**
   * 进入房间的房间号
   */
  public String roomId;

  /**
   * 用户Id
   */
  public String userId;

  /**
   * 用户签名
   */
  public String sign;

  /**
   * 用户的角色
   */
  public UserRole role = UserRole.BRTCRoleAnchor;

  /**
   * The four-argument form keeps the anchor default for role.
   */
  public RtcParams(String vloudAppId, String roomId, String userId, String signStr) {
    this.roomId = roomId;
    this.userId = userId;
    this.sign = signStr;
    this.appId = vloudAppId;
  }

  public RtcParams(String vloudAppId, String roomId, String userId, String signStr, UserRole role) {
    this.roomId = roomId;
    this.userId = userId;
    this.sign = signStr;
    this.appId = vloudAppId;
    this.role = role;
  }

  @Override
  public String toString() {
    return "BRTCParams:{app: " + appId + ", room:" + roomId + ", user:" + userId + ", sign:" + sign
        + ", role:" + role + "}";
  }

  /**
   * 返回 0 表示参数有效，否则返回对应的错误码
   */
  public int validate() {
    // Checks run in the order app, room, sign, user, so when both sign and user are empty the
    // result is -3320, not -3319.
    if (appId == null || appId.isEmpty()) {
      return -3317;
    }
    if (roomId == null || roomId.isEmpty()) {
      return -3318;
    }
    if (sign == null || sign.isEmpty()) {
      return -3320;
    }
    if (userId == null || userId.isEmpty()) {
      return -3319;
    }
    return 0;
  }
}
