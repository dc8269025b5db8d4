/*
 * Checks that ValidatorUtils and ShtermProvider reject bad input by comparing exception messages
 * with fixed texts. assertFails requires the exact message, so any change to a validation message
 * breaks these tests. Request builders are borrowed from UserTest and ResourceTest.
 */
package com.bralelor.shterm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bralelor.shterm.model.request.AccountRequest;
import com.bralelor.shterm.model.request.DevRequest;
import com.bralelor.shterm.model.request.DynamicRuleRequest;
import com.bralelor.shterm.model.request.ResGroupRequest;
import com.bralelor.shterm.model.request.SecretAccountRequest;
import com.bralelor.shterm.model.request.UserRequest;
import com.bralelor.shterm.provider.ShtermProvider;
import com.bralelor.shterm.utils.ValidatorUtils;

import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class ValidationTest extends BastionTest {

    /**
     * Any Exception subtype is accepted, but its message must equal the expected text exactly, not
     * merely contain it.
     */
    static void assertFails(String message, Executable call) {
        assertEquals(message, assertThrows(Exception.class, call).getMessage());
    }

    @Test
    void reportsEveryViolation() throws Exception {
        // allCheckValidate must gather every violation into one message, so the entries for
        // loginName and userName both appear, each prefixed by its field name and a colon.
        String message = assertThrows(Exception.class, () -> ValidatorUtils.allCheckValidate(new UserRequest())).getMessage();
        assertTrue(message.contains("loginName:登录名不能为空"));
        assertTrue(message.contains("userName:用户姓名不能为空"));
        // A request with both names set must pass fastFailValidate without throwing; no assertion
        // is needed, because an exception would fail the test.
        ValidatorUtils.fastFailValidate(UserTest.user("ok", "ok"));
    }

    @Test
    void validatesRequestsBeforeSending() {
        // A userName of a single space must count as empty, so blank text fails the same way as
        // missing text.
        assertFails("用户姓名不能为空", () -> ShtermProvider.createUser(UserTest.user("nameless", " ")));
        assertFails("资产组名称不能为空", () -> ShtermProvider.createResGroup(new ResGroupRequest()));
        assertFails("资产IP不能为空", () -> ShtermProvider.createDev(ResourceTest.dev("no-ip", "")));
        // An account list left unset and an empty list must give the same message, here and
        // through the ENV overload below.
        assertFails("资产账号不能为空", () -> ShtermProvider.changeAccount(1, new AccountRequest()));
        AccountRequest noAccounts = new AccountRequest();
        noAccounts.setAccounts(Collections.emptyList());
        assertFails("资产账号不能为空", () -> ShtermProvider.changeAccount(ENV, 1, noAccounts));
        assertFails("动态权限名称不能为空", () -> ShtermProvider.createDynamicRule(new DynamicRuleRequest()));
        assertFails("改密账号不能为空", () -> ShtermProvider.addAccountsToSecretChangePlan(1, new SecretAccountRequest()));
    }

    @Test
    void rejectsMissingArguments() {
        // Null ids, empty strings, empty lists and null requests all give the same generic
        // message, whichever overload is called.
        assertFails("参数错误", () -> ShtermProvider.getDepartment(ENV, null));
        assertFails("参数错误", () -> ShtermProvider.updateUser(1, null));
        assertFails("参数错误", () -> ShtermProvider.deleteUser(null));
        assertFails("参数错误", () -> ShtermProvider.getAuthTypeByName(""));
        assertFails("参数错误", () -> ShtermProvider.queryResGroupByName(null));
        // An empty id list counts as a missing argument, just as null does.
        assertFails("参数错误", () -> ShtermProvider.relateDevsByResGroup(1, Collections.emptyList()));
        assertFails("参数错误", () -> ShtermProvider.removeDevsByResGroup(1, ResourceTest.ids((Integer) null)));
        assertFails("参数错误", () -> ShtermProvider.getListDevsByResGroup(null, null));
        assertFails("参数错误", () -> ShtermProvider.updateDev(ENV, null, new DevRequest()));
        assertFails("参数错误", () -> ShtermProvider.createDynamicRule(null));
        assertFails("参数错误", () -> ShtermProvider.getDynamicRuleById(null));
        assertFails("参数错误", () -> ShtermProvider.queryDynamicRule(""));
        assertFails("参数错误", () -> ShtermProvider.getSecretChangePlan(""));
    }
}
