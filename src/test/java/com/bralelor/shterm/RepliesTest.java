package com.bralelor.shterm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.bralelor.shterm.model.RisAccessUrlDto;
import com.bralelor.shterm.model.request.GetUserRequest;
import com.bralelor.shterm.provider.ShtermProvider;

import org.junit.jupiter.api.Test;

class RepliesTest extends BastionTest {

    @Test
    void unknownRecordsGiveEmptyReplies() throws Exception {
        assertNull(ShtermProvider.getDepartment(ENV, -1).getId());
        assertNull(ShtermProvider.getDynamicRuleById(-1).getId());
        assertNull(ShtermProvider.getAuthTypeByName("unknown").getId());
        assertNull(ShtermProvider.queryResGroupByName(ENV, "unknown").getId());
        assertNull(ShtermProvider.getDeviceAccessUrl(ENV, RisAccessUrlDto.getLinuxModel(-1, null)));
        assertFalse(ShtermProvider.queryDynamicRule("unused"));
    }

    @Test
    void readsEveryPage() throws Exception {
        for (int i = 0; i < 45; i++) {
            ShtermProvider.createUser(UserTest.user("paged" + i, "paged"));
        }
        GetUserRequest request = new GetUserRequest();
        request.setUserName("paged");
        assertEquals(45, ShtermProvider.getUser(request).stream().map(user -> user.getLoginName()).distinct().count());
    }
}
