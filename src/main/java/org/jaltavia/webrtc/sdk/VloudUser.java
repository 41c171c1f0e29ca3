/*
 * Holds a room member identified by a numeric id, with profile details and a name, and declares
 * native lookups for its info and streams. Two users are equal exactly when their ids match, and
 * hashCode hashes the same id, so instances work as map keys and set members.
 */
package org.jaltavia.webrtc.sdk;

import androidx.annotation.Nullable;

public class VloudUser {
    private long userId;
    private UserInfo info;
    private String userName;

    @Override
    public boolean equals(@Nullable Object obj) {
        return obj instanceof VloudUser && ((VloudUser) obj).userId == this.userId;
    }

    @Override
    public int hashCode() {
        return Long.valueOf(userId).hashCode();
    }

    /**
     * Reads info and info.permission directly, so both must be set or this throws
     * NullPointerException.
     */
    @Override
    public String toString() {
        return "VloudUser(" + userName + "){" +
                "nickName:" + info.nickName +
                ", permission:" + info.permission.getValue() +
                ", info:" + info.infoText +
                ", extInfo:" + info.extInfo +
                '}';
    }

    private native UserInfo nativeGetInfo(long userId);

    private native VloudStream nativeGetStreamById(long userId, String streamId);

    private native VloudStream[] nativeGetStreams(long userId);

    public static class UserInfo {
        private Permission permission;
        private String infoText;
        private String nickName;
        private String extInfo;
    }

    public static class Permission {
        private String value;

        public Permission(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
