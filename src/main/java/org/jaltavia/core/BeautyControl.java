/*
 * Declares the two float setters that a beauty filter controller must provide.
 */
package org.jaltavia.core;

public interface BeautyControl {
  void setBeautyLevel(float beautyLevel);
  void setWhitenessLevel(float whitenessLevel);
}
