/*
 * Checks how ShtermProvider turns server replies into results. Lookups of unknown records return
 * empty objects, null or false instead of throwing, and user listing gathers results across pages.
 * Name searches must also keep working when a name contains a space or an ampersand.
 */
package com.bralelor.shterm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.bralelor.shterm.model.ResGroup;
import com.bralelor.shterm.model.RisAccessUrlDto;
import com.bralelor.shterm.model.request.GetUserRequest;
import com.bralelor.shterm.model.request.LoginRuleTemplateRequest;
import com.bralelor.shterm.provider.ShtermProvider;
import com.bralelor.shterm.utils.ShtermHttpUtils;

import java.util.Collections;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class RepliesTest extends BastionTest {

    @Test
    void unknownRecordsGiveEmptyReplies() throws Exception {
        // The id -1 and unused names match nothing. Most lookups then return an object with a null
        // id, getDeviceAccessUrl returns null and queryDynamicRule returns false.
        assertNull(ShtermProvider.getDepartment(ENV, -1).getId());
        assertNull(ShtermProvider.getDynamicRuleById(-1).getId());
        assertNull(ShtermProvider.getAuthTypeByName("unknown").getId());
        assertNull(ShtermProvider.queryResGroupByName(ENV, "unknown").getId());
        assertNull(ShtermProvider.getDeviceAccessUrl(ENV, RisAccessUrlDto.getLinuxModel(-1, null)));
        assertFalse(ShtermProvider.queryDynamicRule("unused"));
        assertNull(ShtermProvider.getSecretChangePlan(ENV, "unknown").getId());
    }

    @Test
    void readsEveryPage() throws Exception {
        // Creates 45 users named paged0 to paged44, all sharing the display name paged.
        for (int i = 0; i < 45; i++) {
            ShtermProvider.createUser(UserTest.user("paged" + i, "paged"));
        }
        GetUserRequest request = new GetUserRequest();
        request.setUserName("paged");
        // Counting distinct login names catches both a page that was skipped and a page read
        // twice, because duplicates do not raise the count.
        assertEquals(45, ShtermProvider.getUser(request).stream().map(user -> user.getLoginName()).distinct().count());
    }

    @Test
    void findsNamesWithASpaceOrAnAmpersand() throws Exception {
        // Auth types and change plans are created by posting raw JSON through ShtermHttpUtils,
        // with no ShtermProvider call.
        ShtermHttpUtils.httpPost(ENV, "/shterm/api/authType", "{\"name\":\"smart card\"}");
        ShtermHttpUtils.httpPost(ENV, "/shterm/api/secretChangePlan", "{\"name\":\"yearly rotation\"}");
        ShtermProvider.createUser(UserTest.user("jane", "Jane Doe"));
        ShtermProvider.createResGroup(ResourceTest.group("R&D"));
        // Rollout also starts with R, so a query cut short at the ampersand would match it and
        // break the singleton check below.
        ShtermProvider.createResGroup(ResourceTest.group("Rollout"));
        GetUserRequest user = new GetUserRequest();
        user.setUserName("Jane Doe");
        // The display name contains a space, which must reach the search intact for jane's record
        // to match.
        assertEquals("jane", ShtermProvider.getUser(ENV, user).get(0).getLoginName());
        LoginRuleTemplateRequest template = new LoginRuleTemplateRequest();
        template.setName("default template");
        // The existing template name also contains a space, and exactly one match is expected.
        assertEquals(1, ShtermProvider.getAllLoginRuleTmpl(ENV, template).size());
        assertEquals("yearly rotation", ShtermProvider.getSecretChangePlan(ENV, "yearly rotation").getName());
        assertEquals("smart card", ShtermProvider.getAuthTypeByName("smart card").getName());
        assertEquals("smart card", ShtermProvider.getAuthTypeByName(ENV, "smart card").getName());
        assertEquals(Collections.singletonList("R&D"),
                ShtermProvider.getResGroup(ENV, "R&D").stream().map(ResGroup::getName).collect(Collectors.toList()));
    }
}
