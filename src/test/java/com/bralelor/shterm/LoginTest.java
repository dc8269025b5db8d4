/*
 * Checks token login and the shared HTTP helper. A valid ENV yields a non-empty token and
 * department data, and repeated calls must not pile up open file descriptors. Bad credentials make
 * getShtermToken throw with a known message prefix. A PUT through httpPutToResponse returns the
 * server's reply body.
 */
package com.bralelor.shterm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.bralelor.shterm.model.Usergroups;
import com.bralelor.shterm.provider.ShtermProvider;
import com.bralelor.shterm.utils.ShtermHttpUtils;

import java.io.File;

import org.junit.jupiter.api.Test;

class LoginTest extends BastionTest {

    @Test
    void logsInAndSendsTheCachedToken() throws Exception {
        assertFalse(ShtermHttpUtils.getShtermToken(ENV).isEmpty());
        assertFalse(ShtermProvider.getDepartment(ENV).isEmpty());
        // Counts this process's open file descriptors through /proc/self/fd, a Linux-only path,
        // before twenty more calls.
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 20; i++) {
            ShtermProvider.getDepartment(ENV);
        }
        // Fewer than ten extra descriptors after twenty calls shows the calls are not each leaving
        // a connection open.
        assertTrue(new File("/proc/self/fd").list().length < open + 10);
    }

    @Test
    void wrongCredentialsGetNoTokenAndNothingBack() throws Exception {
        String env = env("admin", "wrong");
        Exception e = assertThrows(Exception.class, () -> ShtermHttpUtils.getShtermToken(env));
        assertTrue(e.getMessage().startsWith("token获取失败"));
        // With the same bad env, getDepartment returns an empty list instead of throwing as
        // getShtermToken did.
        assertTrue(ShtermProvider.getDepartment(env).isEmpty());
    }

    @Test
    void putReturnsTheReplyBody() throws Exception {
        Usergroups group = new Usergroups();
        group.setName("put-reply");
        Integer id = ShtermProvider.createUserGroup(ENV, group);
        String reply = ShtermHttpUtils.httpPutToResponse("/shterm/api/usergroup/" + id, "{\"name\":\"put-replied\"}");
        assertEquals("put-replied", JSON.parseObject(reply).getString("name"));
        assertEquals(id, JSON.parseObject(reply).getInteger("id"));
    }
}
