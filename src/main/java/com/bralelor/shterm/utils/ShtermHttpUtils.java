/*
 * Sends requests with JSON headers over HTTPS on port 443 to a host taken from an encrypted login
 * configuration. Each request carries an auth token that is fetched with that configuration's
 * account and kept per configuration string in a timed cache with a 480000 ms timeout. Each
 * http-prefixed method decrypts the configuration through settingConfig, builds the request and
 * sets headers and token through settingToken (via settingCharset when a body is sent). It then
 * executes on the shared HTTP_CLIENT, checks the status and releases the connection in finally.
 * The overloads without env pass DEFAULT_ENV, read from the shterm.env system property.
 */
package com.bralelor.shterm.utils;

import cn.hutool.cache.CacheUtil;
import cn.hutool.cache.impl.TimedCache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bralelor.commons.utils.EncryptUtils;
import com.bralelor.commons.utils.LogUtil;
import com.bralelor.shterm.constant.ShtermConstants;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * description 齐治请求工具类
 */
public class ShtermHttpUtils {
    /**
     * 设置隐藏的用户token的缓存存放
     */
    private static final TimedCache<String, String> TIMED_CACHE = CacheUtil.newTimedCache(480000L);
    /**
     * env 默认执行登录的环境
     */
    private static final String DEFAULT_ENV = System.getProperty("shterm.env", "default");
    /**
     * 共用的httpClient，各请求复用其连接池
     */
    private static final HttpClient HTTP_CLIENT = getHttpClient();

    /**
     * description 默认环境的post请求
     *
     * @param uri
     * @param jsonParam
     * @return java.lang.String
     */
    public static String httpPost(String uri, String jsonParam) {
        // The env argument throughout this class is the encrypted configuration string that
        // settingConfig decrypts, not a plain environment name; DEFAULT_ENV is used as such a
        // string.
        return httpPost(DEFAULT_ENV, uri, jsonParam);
    }

    /**
     * description 默认环境的put请求，没有返回
     *
     * @param uri
     * @param params 传参
     * @return void
     */
    public static void httpPut(String uri, String params) {
        httpPut(DEFAULT_ENV, uri, params);
    }

    /**
     * description 默认环境的put请求，有返回值
     *
     * @param uri
     * @param params
     * @return java.lang.String
     */
    public static String httpPutToResponse(String uri, String params) {
        return httpPutToResponse(DEFAULT_ENV, uri, params);
    }

    /**
     * description 默认环境的delete请求
     *
     * @param uri
     * @return void
     */
    public static void httpDelete(String uri) {
        httpDelete(DEFAULT_ENV, uri);
    }

    /**
     * description 默认环境的get请求
     *
     * @param uri
     * @return java.lang.String
     */
    public static String httpGet(String uri) {
        return httpGet(DEFAULT_ENV, uri);
    }

    /**
     * post请求提交
     */
    public static String httpPost(String env, String uri, String jsonParam) {
        LogUtil.getLogger().info("put请求提交参数: " + jsonParam);
        LogUtil.getLogger().info("put请求提交uri: " + JSON.toJSONString(uri));
        HashMap<String, String> config = settingConfig(env);
        // Port and scheme are fixed at 443 and https; only the host name comes from the decrypted
        // configuration.
        HttpHost host = new HttpHost(config.get("host"), 443, "https");
        HttpPost httpPost = new HttpPost(uri);
        // Body, headers and token must be in place before execute; the request line uses uri as
        // given, with host supplying scheme, name and port.
        settingCharset(env, httpPost, jsonParam);
        try {
            HttpResponse result = HTTP_CLIENT.execute(host, httpPost);
            LogUtil.getLogger().info("return code : " + result.getStatusLine().getStatusCode());
            // The body is read before the status check so a failing response's text can go into
            // the exception message; EntityUtils.toString also consumes the entity.
            String resultStr = EntityUtils.toString(result.getEntity());
            LogUtil.getLogger().info("resultStr-Post : " + resultStr);
            // Any status of 400 or above counts as failure; the exception thrown here is caught by
            // the generic handler below, so the caller receives null rather than an exception.
            if (result.getStatusLine().getStatusCode() >= 400) {
                LogUtil.getLogger().error("post请求提交失败. " + uri);
                LogUtil.getLogger().info("result: " + JSON.toJSONString(result));
                throw new Exception("post请求提交失败.." + resultStr);
            }
            return resultStr;
        } catch (IOException e) {
            LogUtil.getLogger().error("post请求提交失败:" + uri, e);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Releasing in finally returns the connection to the pool on every path; an unreleased
            // one would stay taken from the per-route limit of 50 set in getHttpClient.
            httpPost.releaseConnection();
        }
        // Reached only after a caught failure, so null means an I/O error or a status of 400 or
        // higher, both only logged or printed.
        return null;
    }


    /**
     * description 更新或编辑put提交,没有返回
     *
     * @param env
     * @param uri
     * @param params
     * @return void
     */
    public static void httpPut(String env, String uri, String params) {
        LogUtil.getLogger().info("put请求提交参数: " + JSON.toJSONString(params));
        LogUtil.getLogger().info("put请求提交uri: " + JSON.toJSONString(uri));
        HashMap<String, String> config = settingConfig(env);
        HttpPut httpPut = new HttpPut(uri);
        HttpHost host = new HttpHost(config.get("host"), 443, "https");
        LogUtil.getLogger().info("params : " + params);
        settingCharset(env, httpPut, params);
        try {
            HttpResponse response = HTTP_CLIENT.execute(host, httpPut);
            LogUtil.getLogger().info("response : " + response);
            // Unlike httpPost, the response body is never read here; only the status decides
            // success, with 400 or above raising.
            if (response.getStatusLine().getStatusCode() >= 400) {
                LogUtil.getLogger().error("put请求提交失败." + config.get("host") + uri);
                LogUtil.getLogger().info("response: " + JSON.toJSONString(response));
                throw new Exception("put请求提交失败..");
            }
        } catch (IOException e) {
            LogUtil.getLogger().error("put请求提交失败:" + uri, e);
            // Transport errors are rethrown wrapped, keeping the uri in the message.
            throw new RuntimeException("put请求提交失败:" + uri, e);
        } catch (Exception e) {
            e.printStackTrace();
            // The status exception raised above lands here and is rewrapped, so every failure of
            // httpPut reaches the caller as a RuntimeException instead of being swallowed.
            throw new RuntimeException(e);
        } finally {
            httpPut.releaseConnection();
        }
    }

    /**
     * description 更新或编辑put提交,有返回值
     *
     * @param env
     * @param uri
     * @param params
     * @return java.lang.String
     */
    public static String httpPutToResponse(String env, String uri, String params) {
        LogUtil.getLogger().info("putToResponse请求提交参数: " + JSON.toJSONString(params));
        LogUtil.getLogger().info("putToResponse请求提交uri: " + JSON.toJSONString(uri));
        HashMap<String, String> config = settingConfig(env);
        HttpPut httpPut = new HttpPut(uri);
        HttpHost host = new HttpHost(config.get("host"), 443, "https");
        LogUtil.getLogger().info("params : " + params);
        settingCharset(env, httpPut, params);
        try {
            HttpResponse response = HTTP_CLIENT.execute(host, httpPut);
            LogUtil.getLogger().info("response : " + response);
            if (response.getStatusLine().getStatusCode() >= 400) {
                LogUtil.getLogger().error("putToResponse请求提交失败." + config.get("host") + uri);
                LogUtil.getLogger().info("response: " + JSON.toJSONString(response));
                throw new Exception("putToResponse请求提交失败..");
            }
            // The body is read only after the status check passed, still inside try so finally
            // releases the connection.
            return EntityUtils.toString(response.getEntity());
        } catch (IOException e) {
            LogUtil.getLogger().error("put请求提交失败:" + uri, e);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            httpPut.releaseConnection();
        }
        // Null here means an I/O error or a status of 400 or higher.
        return null;
    }

    /**
     * definition: 删除提交
     *
     * @param env
     * @param uri
     * @return void
     */
    public static void httpDelete(String env, String uri) {
        LogUtil.getLogger().info("delete请求URI: " + JSON.toJSONString(uri));
        HashMap<String, String> config = settingConfig(env);
        HttpDelete httpDelete = new HttpDelete(uri);
        // DELETE carries no body, so settingToken is called directly instead of settingCharset.
        settingToken(env, httpDelete);
        HttpHost host = new HttpHost(config.get("host"), 443, "https");
        try {
            HttpResponse response = HTTP_CLIENT.execute(host, httpDelete);
            // Success requires exactly 204 No Content; any other status, 200 included, is treated
            // as failure, unlike the 400 threshold the other methods use.
            if (response.getStatusLine().getStatusCode() != 204) {
                LogUtil.getLogger().error("delete请求提交失败." + uri);
                LogUtil.getLogger().info("response: " + JSON.toJSONString(response));
                throw new Exception("delete请求提交失败..");
            }
        } catch (IOException e) {
            LogUtil.getLogger().error("delete请求提交失败:" + uri, e);
            throw new RuntimeException("delete请求提交失败:" + uri, e);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            httpDelete.releaseConnection();
        }
    }

    /**
     * definition: get请求提交
     *
     * @param env
     * @param uri
     * @return java.lang.String
     */
    public static String httpGet(String env, String uri) {
        LogUtil.getLogger().info("get请求URI: " + JSON.toJSONString(uri));
        HashMap<String, String> config = settingConfig(env);
        HttpHost host = new HttpHost(config.get("host"), 443, "https");
        HttpGet httpGet = new HttpGet(uri);
        // GET has no body, so only the headers and token are set.
        settingToken(env, httpGet);
        try {
            HttpResponse response = HTTP_CLIENT.execute(host, httpGet);
            if (response.getStatusLine().getStatusCode() >= 400) {
                LogUtil.getLogger().error("get请求提交失败." + uri);
                LogUtil.getLogger().error("response: " + JSON.toJSONString(response));
                throw new Exception("get请求提交失败..");
            }
            return EntityUtils.toString(response.getEntity());
        } catch (IOException e) {
            LogUtil.getLogger().error("get请求提交失败:" + uri, e);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            httpGet.releaseConnection();
        }
        // Returns the raw body text for any status below 400; null signals a failure that was
        // already logged or printed.
        return null;
    }

    /**
     * definition: 获取httpClient
     *
     * @return org.apache.http.client.HttpClient
     */
    private static HttpClient getHttpClient() {
        try {
            // Uses the JVM's default SSLContext, so server certificates are checked against the
            // default trust store settings.
            SSLContext sslContext = SSLContext.getDefault();
            SSLConnectionSocketFactory sslConnectionSocketFactory = new SSLConnectionSocketFactory(sslContext);
            // Cookie handling is off, so no session cookie carries over between requests; up to 50
            // pooled connections per route, and 10 seconds each to lease a connection, to connect
            // and to wait for data.
            return HttpClients.custom().disableCookieManagement().setSSLSocketFactory(sslConnectionSocketFactory).setMaxConnPerRoute(50).setDefaultRequestConfig(RequestConfig.custom().setConnectionRequestTimeout(10000).setConnectTimeout(10000).setSocketTimeout(10000).build()).build();
        } catch (Exception e) {
            // Runs during class initialization through HTTP_CLIENT, so a failure here leaves the
            // whole class unusable.
            throw new RuntimeException("HttpClient构建失败", e);
        }
    }

    /**
     * description 获取token
     *
     * @param env
     * @return java.lang.String
     */
    public static String getShtermToken(String env) throws Exception {
        HashMap<String, String> config = settingConfig(env);
        HttpHost host = new HttpHost(config.get("host"), 443, "https");
        // Sets its own headers rather than calling settingToken, because settingToken calls this
        // method when the cache is empty and would otherwise recurse.
        HttpPost httpPost = new HttpPost(ShtermConstants.ST_AUTH_TOKEN);
        HashMap<String, String> map = new HashMap<>(2);
        map.put("username", config.get("username"));
        map.put("password", config.get("password"));
        httpPost.setHeader("accept", "application/json");
        httpPost.setHeader("Content-Type", "application/json;charset=UTF-8");
        StringEntity entity = new StringEntity(JSON.toJSONString(map), "UTF-8");
        httpPost.setEntity(entity);
        HttpResponse result = HTTP_CLIENT.execute(host, httpPost);
        LogUtil.getLogger().info("return code-Token : " + result.getStatusLine().getStatusCode());
        String resultStr = EntityUtils.toString(result.getEntity());
        // Only status 200 is accepted; the response JSON must hold an ST_AUTH_TOKEN field, whose
        // string value is cached and returned.
        if (result.getStatusLine().getStatusCode() == 200) {
            Map<String, Object> mapTypes = JSON.parseObject(resultStr);
            String token = mapTypes.get("ST_AUTH_TOKEN").toString();
            // Keyed by the configuration string, so each configuration keeps its own token; once
            // the entry has timed out, the next settingToken call logs in again.
            TIMED_CACHE.put("ST_AUTH_TOKEN_" + env, token);
            return token;
        } else {
            LogUtil.getLogger().info("return : " + result);
            throw new Exception("token获取失败: " + resultStr);
        }
    }

    /**
     * definition: 设置请求体(utf-8)及token
     *
     * @param env
     * @param http
     * @param params
     * @return void
     */
    private static void settingCharset(String env, HttpEntityEnclosingRequestBase http, String params) {
        // A null params leaves the request without a body; headers and token are still set.
        if (null != params) {
            StringEntity entity = new StringEntity(params, "UTF-8");
            http.setEntity(entity);
        }
        settingToken(env, http);
    }

    /**
     * description 设置token
     *
     * @param env
     * @param http
     * @return void
     */
    private static void settingToken(String env, HttpRequestBase http) {
        http.setHeader("accept", "application/json");
        http.setHeader("Content-Type", "application/json;charset=UTF-8");
        // Cache lookup comes first; only a missing or timed-out entry triggers a login through
        // getShtermToken, which also refills the cache.
        String token = TIMED_CACHE.get("ST_AUTH_TOKEN_" + env);
        LogUtil.getLogger().info("settingToken cached : " + StringUtils.isNotEmpty(token));
        if (StringUtils.isEmpty(token)) {
            try {
                token = getShtermToken(env);
            } catch (Exception e) {
                // A failed login is printed and not rethrown, so the calling request is still
                // sent.
                e.printStackTrace();
            }
        }
        LogUtil.getLogger().info("settingToken present : ==" + StringUtils.isNotEmpty(token));
        http.setHeader("st-auth-token", token);
    }

    /**
     * description 设置账号密码
     *
     * @param loginInfo
     * @return java.util.HashMap<java.lang.String, java.lang.String>
     */
    private static HashMap<String, String> settingConfig(String loginInfo) {
        HashMap<String, String> map = new HashMap<>(3);
        try {
            // The configuration string is AES-decrypted and parsed as JSON with the keys
            // certificationAddress, loginAccount and loginPassword, which become host, username
            // and password.
            JSONObject tempJson = JSON.parseObject((String) EncryptUtils.aesDecrypt(loginInfo));
            String host = (String) tempJson.get("certificationAddress");
            String username = (String) tempJson.get("loginAccount");
            String password = (String) tempJson.get("loginPassword");
            // All three values must be non-empty; otherwise the exception message shows host and
            // username, and the password as stars when one is set.
            if (!StringUtils.isEmpty(host) && !StringUtils.isEmpty(username) && !StringUtils.isEmpty(password)) {
                map.put("host", host);
                map.put("username", username);
                map.put("password", password);
            } else {
                throw new Exception("账号配置信息错误: " + host + ":" + username + ":"
                        + (StringUtils.isEmpty(password) ? password : "******"));
            }
        } catch (Exception e) {
            // Errors are logged, not thrown, so the caller gets an empty map whenever the
            // configuration cannot be decrypted or parsed, or is incomplete.
            LogUtil.error("获取齐治堡垒机登录信息异常: {}", e.getMessage());
        }
        return map;
    }
}
