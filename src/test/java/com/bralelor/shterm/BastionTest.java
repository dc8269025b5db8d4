package com.bralelor.shterm;

import bastion.BastionServer;
import cn.hutool.crypto.SecureUtil;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Starts the bastion server stand-in once per JVM and sets what ShtermHttpUtils reads when it loads.
 */
abstract class BastionTest {
    static final String KEY = "0123456789abcdef";
    static final String ENV = env("admin", "Admin@123");

    static {
        System.setProperty("aes.key", KEY);
        System.setProperty("shterm.env", ENV);
        System.setProperty("javax.net.ssl.trustStore", "stubs/localhost.p12");
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        try {
            BastionServer.start("stubs/data.json");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The encrypted login info of the stand-in with these credentials.
     */
    static String env(String account, String password) {
        JSONObject login = new JSONObject();
        login.put("certificationAddress", "localhost");
        login.put("loginAccount", account);
        login.put("loginPassword", password);
        return SecureUtil.aes(KEY.getBytes(StandardCharsets.UTF_8)).encryptBase64(login.toJSONString());
    }
}
