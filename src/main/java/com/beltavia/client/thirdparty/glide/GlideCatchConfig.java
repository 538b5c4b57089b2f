/*
 * Constants for Glide's disk cache: a directory name and a size limit of 150,000,000 bytes.
 */
package com.beltavia.client.thirdparty.glide;

/**
 * Glide缓存的参数
 */

public class GlideCatchConfig {
    public static final String GLIDE_CARCH_DIR = "image_manager_disk_cache";
    public static final int GLIDE_CATCH_SIZE = 150 * 1000 * 1000;//150M

}
