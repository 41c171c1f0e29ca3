/*
 * Callback for engine events, delivered as a type string, a numeric code and a message.
 */
package org.jaltavia.core;

public interface EventListener {

  void onEvent(String type, int code, String msg);

}
