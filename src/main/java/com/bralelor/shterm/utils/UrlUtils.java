/*
 * Turns a bean's non-null properties into a UTF-8 encoded query string with a leading question
 * mark, keeping property names in their original case.
 */
package com.bralelor.shterm.utils;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.net.url.UrlQuery;
import cn.hutool.core.util.CharsetUtil;

import java.util.Map;

/**
 * description url工具类
 *
 */
public class UrlUtils {
    /**
     * definition: 实体转换为url参数集合
     *
     * @param o
     * @return String
     */
    public static String beanToUrlParam(Object o) {
        Map<String, Object> map = BeanUtil.beanToMap(o, false, true);
        // A bean whose properties are all null still yields just "?".
        return "?" + UrlQuery.of(map).build(CharsetUtil.CHARSET_UTF_8);
    }
}
