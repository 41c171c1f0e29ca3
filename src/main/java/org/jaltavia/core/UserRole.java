/*
 * Two room roles; RtcParams defaults to the anchor role.
 */
package org.jaltavia.core;

public enum UserRole {
  BRTCRoleAnchor,
  BRTCRoleAudience
}
