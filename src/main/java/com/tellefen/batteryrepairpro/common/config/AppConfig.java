/*
 * Loads settings once, on first use of the class, from the common.properties resource on the class
 * path. It fills public static strings: the API base link, business code, channel key and several
 * third-party app identifiers. Fields start as empty strings; after a successful load, any key
 * missing from the file leaves its field null.
 */
package com.tellefen.batteryrepairpro.common.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AppConfig {
    private static String propertiesFileName = "common.properties";

    public static String baseApiUrl = "";    // 请求api的基础链接
    public static String busiCode = "";      // 业务线唯一编码

    public static String marketKey = "";    // 标准的渠道标识


    public static String weixinAppId = "";
    public static String qqAppId = "";
    public static String yixinAppId = "";
    public static String youmiId = "";
    public static String youmiSecret = "";
    public static String wanpuId = "";
    public static String wanpuPid = "";

    static {
        Properties props = new Properties();
        InputStream input = AppConfig.class.getClassLoader().getResourceAsStream(propertiesFileName);
        try {
            // If load throws, no getProperty call runs, and every field keeps its empty-string
            // default.
            props.load(input);
            baseApiUrl = props.getProperty("base_api_url");
            busiCode = props.getProperty("busi_code");
            marketKey = props.getProperty("market_key");
            weixinAppId = props.getProperty("weixin_app_id");
            qqAppId = props.getProperty("qq_app_id");
            youmiId = props.getProperty("youmi_id");
            youmiSecret = props.getProperty("youmi_secret");
            yixinAppId = props.getProperty("yixin_app_id");
            wanpuId = props.getProperty("wanpu_id");
            wanpuPid = props.getProperty("wanpu_pid");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing is attempted whether or not loading succeeded, and any error from it is
                // swallowed.
                input.close();
            } catch (IOException e) {
            }
        }
    }
}
