package org.jaltavia.core.model.config;

/**
 * The encoder config BrtcRoot builds: the same class as the one the adapters take.
 */
public class VideoConfig extends org.jaltavia.config.VideoConfig {
}
