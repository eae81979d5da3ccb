/*
 * Holds fixed configuration strings behind one lazily created instance.
 */
package unnamed;

public class WechatConfig {
    private static WechatConfig instance;

    private String tag = WechatConfig.class.getSimpleName();

    public static String packageName = "com.ixbetia.baseball";
    private String apiBaseUrl = "https://api.weixin.qq.com";

    private String appId = "WECHAT_APP_ID";

    private WechatConfig() {

    }

    public static WechatConfig getInstance() {
        if (null == instance) {
            instance = new WechatConfig();
        }

        return instance;
    }

    public String getWechatAppId() {
        // Writes the literal back into appId before returning it, so the returned value is always
        // that literal, whatever appId held before.
        appId = "WECHAT_APP_ID";
        return appId;
    }
}
