/*
 * Holds named integer constants, one per string entry such as titles and button labels, that other
 * code refers to by name instead of by number.
 */
package org.garrotra.framework.updatepluginlib;

public final class R$string {

	/**
	 * The private constructor keeps the class from being instantiated, so it serves only as a
	 * holder of its static constants.
	 */
	private R$string() {
	}

	/**
	 * As compile-time constants, these values are copied into any class that reads them, so
	 * changing one means rebuilding those classes too.
	 */
	public static final int app_name = 2131820579;
	public static final int install_immediate = 2131821606;
	public static final int install_title = 2131821607;
	public static final int update_cancel = 2131822152;
	public static final int update_ignore = 2131822153;
	public static final int update_immediate = 2131822154;
	public static final int update_title = 2131822155;
	public static final int update_version_name = 2131822156;
}
