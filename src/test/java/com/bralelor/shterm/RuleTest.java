/*
 * Covers login rule templates, access rules, password change plans and device access addresses
 * through ShtermProvider, calling each no-ENV and ENV overload. The login templates and the
 * monthly plan already exist on the server that BastionTest starts. Access rules and devices are
 * created by the tests that read them. The static helpers build a rule request holding only a name
 * and list the names of all rules.
 */
package com.bralelor.shterm;

import static com.bralelor.shterm.provider.ShtermProvider.addAccountsToSecretChangePlan;
import static com.bralelor.shterm.provider.ShtermProvider.createDev;
import static com.bralelor.shterm.provider.ShtermProvider.createDynamicRule;
import static com.bralelor.shterm.provider.ShtermProvider.deleteDynamicRule;
import static com.bralelor.shterm.provider.ShtermProvider.getAllLoginRuleTmpl;
import static com.bralelor.shterm.provider.ShtermProvider.getDeviceAccessUrl;
import static com.bralelor.shterm.provider.ShtermProvider.getDynamicRule;
import static com.bralelor.shterm.provider.ShtermProvider.getDynamicRuleById;
import static com.bralelor.shterm.provider.ShtermProvider.getSecretChangePlan;
import static com.bralelor.shterm.provider.ShtermProvider.queryDynamicRule;
import static com.bralelor.shterm.provider.ShtermProvider.updateDynamicRule;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.bralelor.shterm.model.DynamicRule;
import com.bralelor.shterm.model.LoginRuleTemplate;
import com.bralelor.shterm.model.RisAccessUrlDto;
import com.bralelor.shterm.model.UserDepartment;
import com.bralelor.shterm.model.request.DynamicRuleRequest;
import com.bralelor.shterm.model.request.LoginRuleTemplateRequest;
import com.bralelor.shterm.model.request.SecretAccountRequest;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class RuleTest extends BastionTest {

    static DynamicRuleRequest rule(String name) {
        DynamicRuleRequest request = new DynamicRuleRequest();
        request.setName(name);
        return request;
    }

    static List<String> ruleNames() throws Exception {
        // An empty request applies no filter, so this lists the name of every access rule.
        return getDynamicRule(new DynamicRuleRequest()).stream().map(DynamicRule::getName).collect(Collectors.toList());
    }

    @Test
    void listsLoginRuleTemplates() throws Exception {
        List<LoginRuleTemplate> templates = getAllLoginRuleTmpl(new LoginRuleTemplateRequest());
        assertEquals(Arrays.asList("default template", "worksheet template"),
                templates.stream().map(LoginRuleTemplate::getName).collect(Collectors.toList()));
        // The first template must be flagged default and the second worksheet default, matching
        // the name order checked above.
        assertTrue(templates.get(0).getDefault() && templates.get(1).getWorksheetDefault());
        assertEquals(2, getAllLoginRuleTmpl(ENV, new LoginRuleTemplateRequest()).size());
    }

    @Test
    void listsAccessRules() throws Exception {
        createDynamicRule(rule("listed-a"));
        createDynamicRule(ENV, rule("listed-b"));
        assertTrue(ruleNames().containsAll(Arrays.asList("listed-a", "listed-b")));
        // A request with a full name acts as an exact filter: only listed-b comes back, not
        // listed-a.
        assertEquals(Collections.singletonList("listed-b"), getDynamicRule(ENV, rule("listed-b")).stream()
                .map(DynamicRule::getName).collect(Collectors.toList()));
        DynamicRuleRequest contains = new DynamicRuleRequest();
        // nameContains matches a substring, so both listed- rules come back in creation order.
        contains.setNameContains("listed-");
        assertEquals(Arrays.asList("listed-a", "listed-b"),
                getDynamicRule(contains).stream().map(DynamicRule::getName).collect(Collectors.toList()));
    }

    @Test
    void getsAnAccessRuleById() throws Exception {
        DynamicRuleRequest request = rule("by-id");
        UserDepartment department = new UserDepartment();
        department.setName("headquarters");
        // The department is given only by its name, and reading the rule back by id must return
        // that name.
        request.setDepartment(department);
        Integer id = createDynamicRule(request).getId();
        assertEquals("headquarters", getDynamicRuleById(id).getDepartment().getName());
        assertEquals("by-id", getDynamicRuleById(ENV, id).getName());
    }

    @Test
    void checksWhetherAnAccessRuleNameIsTaken() throws Exception {
        createDynamicRule(rule("taken"));
        // queryDynamicRule returns true once a rule with that name exists; RepliesTest checks that
        // an unused name gives false.
        assertTrue(queryDynamicRule("taken"));
        assertTrue(queryDynamicRule(ENV, "taken"));
    }

    @Test
    void createsAnAccessRule() throws Exception {
        DynamicRuleRequest request = rule("created");
        // chkType is a plain Integer, and here the value 2 only has to survive the round trip
        // through getDynamicRuleById.
        request.setChkType(2);
        DynamicRule created = createDynamicRule(request);
        assertEquals("created", created.getName());
        // Integer.valueOf makes both arguments Integer, which avoids an ambiguous choice between
        // assertEquals overloads.
        assertEquals(Integer.valueOf(2), getDynamicRuleById(created.getId()).getChkType());
    }

    @Test
    void updatesAnAccessRule() throws Exception {
        Integer id = createDynamicRule(rule("rule-before")).getId();
        // Each update overload renames the same rule in turn, and the name is read back by id
        // after each one.
        updateDynamicRule(id, rule("rule-after"));
        assertEquals("rule-after", getDynamicRuleById(id).getName());
        updateDynamicRule(ENV, id, rule("rule-again"));
        assertEquals("rule-again", getDynamicRuleById(id).getName());
    }

    @Test
    void deletesAnAccessRule() throws Exception {
        deleteDynamicRule(createDynamicRule(rule("deleted-a")).getId());
        deleteDynamicRule(ENV, createDynamicRule(rule("deleted-b")).getId());
        // ruleNames is called twice, and each call lists every rule, to show that neither deleted
        // name is left.
        assertFalse(ruleNames().contains("deleted-a") || ruleNames().contains("deleted-b"));
    }

    @Test
    void getsAPasswordChangePlanByName() throws Exception {
        assertEquals("monthly", getSecretChangePlan("monthly").getName());
        assertEquals(getSecretChangePlan("monthly").getId(), getSecretChangePlan(ENV, "monthly").getId());
    }

    @Test
    void addsAccountsToAPasswordChangePlan() throws Exception {
        Integer id = getSecretChangePlan("monthly").getId();
        SecretAccountRequest request = new SecretAccountRequest();
        request.setAccount(Collections.singletonList("root"));
        // A one-element list is sent first, so the account field then serializes to a JSON array
        // holding only root.
        addAccountsToSecretChangePlan(id, request);
        assertEquals("[\"root\"]", JSON.toJSONString(getSecretChangePlan("monthly").getAccount()));
        request.setAccount(Arrays.asList("root", "oracle"));
        // The second call sends root again together with oracle, yet root must appear only once in
        // the expected array.
        addAccountsToSecretChangePlan(ENV, id, request);
        assertEquals("[\"root\",\"oracle\"]", JSON.toJSONString(getSecretChangePlan("monthly").getAccount()));
    }

    @Test
    void getsADeviceAccessAddress() throws Exception {
        Integer dev = createDev(ResourceTest.dev("access", "access.local"));
        // Each model method takes the device id and a second value, here a remark or null. The
        // address that comes back starts with the scheme and user for that system type.
        String linux = getDeviceAccessUrl(ENV, RisAccessUrlDto.getLinuxModel(dev, "remark")).getUrl();
        String windows = getDeviceAccessUrl(ENV, RisAccessUrlDto.getWindowsModel(dev, null)).getUrl();
        // Both addresses embed access.local, the ip given when the device was created, right after
        // the login user.
        assertTrue(linux.startsWith("ssh://root@access.local"));
        assertTrue(windows.startsWith("rdp://administrator@access.local"));
    }
}
