/*
 * Exercises the user, role, user-group and auth-type calls of ShtermProvider end to end: each test
 * creates records through the provider, reads them back through a lookup call and asserts on the
 * fields it set. The static helpers build request objects and wrap the lookups, and ValidationTest
 * reuses user to build a request that passes validation. Many calls are made both with and without
 * the ENV argument inherited from BastionTest, so both overloads are exercised. Each test uses its
 * own user and group names, so a lookup by name is expected to find only the records that test
 * made.
 */
package com.bralelor.shterm;

import static com.bralelor.shterm.provider.ShtermProvider.createUser;
import static com.bralelor.shterm.provider.ShtermProvider.createUserGroup;
import static com.bralelor.shterm.provider.ShtermProvider.deleteUser;
import static com.bralelor.shterm.provider.ShtermProvider.deleteUserGroup;
import static com.bralelor.shterm.provider.ShtermProvider.getAllUserGroups;
import static com.bralelor.shterm.provider.ShtermProvider.getAuthTypeByName;
import static com.bralelor.shterm.provider.ShtermProvider.getRoleList;
import static com.bralelor.shterm.provider.ShtermProvider.getUser;
import static com.bralelor.shterm.provider.ShtermProvider.updateUser;
import static com.bralelor.shterm.provider.ShtermProvider.updateUserGroup;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bralelor.shterm.model.RisUser;
import com.bralelor.shterm.model.Role;
import com.bralelor.shterm.model.Usergroups;
import com.bralelor.shterm.model.request.GetUserRequest;
import com.bralelor.shterm.model.request.UserRequest;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class UserTest extends BastionTest {

    /**
     * Sets just loginName and userName, the two fields that reportsEveryViolation in
     * ValidationTest expects to be reported when empty, so the result passes fastFailValidate
     * there; every other field stays unset.
     */
    static UserRequest user(String loginName, String userName) {
        UserRequest request = new UserRequest();
        request.setLoginName(loginName);
        request.setUserName(userName);
        return request;
    }

    /**
     * Filters on userName alone through the overload without ENV; deletesAUser relies on the
     * result being an empty list when no user matches.
     */
    static List<RisUser> byUserName(String userName) throws Exception {
        GetUserRequest request = new GetUserRequest();
        request.setUserName(userName);
        return getUser(request);
    }

    /**
     * Creates a group that holds only a name and returns the id from createUserGroup, which later
     * tests pass to the update and delete calls.
     */
    static Integer group(String name) throws Exception {
        Usergroups group = new Usergroups();
        group.setName(name);
        return createUserGroup(ENV, group);
    }

    /**
     * The tests check these names with contains rather than equality, so the checks hold whatever
     * other groups exist.
     */
    static List<String> groupNames() throws Exception {
        return getAllUserGroups(ENV).stream().map(Usergroups::getName).collect(Collectors.toList());
    }

    @Test
    void searchesUsers() throws Exception {
        // Two of the three users share the userName searched, so the search below must return
        // exactly ann and bob, in creation order, and leave out cid.
        createUser(user("ann", "searched"));
        createUser(ENV, user("bob", "searched"));
        createUser(user("cid", "other"));
        GetUserRequest request = new GetUserRequest();
        request.setLoginName("bob");
        // A loginName filter of bob must put bob first in the result of the ENV overload.
        assertEquals("bob", getUser(ENV, request).get(0).getLoginName());
        assertEquals(Arrays.asList("ann", "bob"),
                byUserName("searched").stream().map(RisUser::getLoginName).collect(Collectors.toList()));
    }

    @Test
    void createsAUser() throws Exception {
        UserRequest request = user("dan", "created");
        request.setEmail("dan@example.com");
        Integer id = createUser(request);
        // Reads the user back by userName, so the id returned by createUser must equal the stored
        // record's id and the e-mail must survive the round trip.
        RisUser created = byUserName("created").get(0);
        assertEquals(id, created.getId());
        assertEquals("dan@example.com", created.getEmail());
    }

    @Test
    void updatesAUser() throws Exception {
        Integer id = createUser(user("eve", "before"));
        // Each update changes the userName of the same id, so a search by the new name must find
        // the original id; the second update repeats this through the ENV overload.
        updateUser(id, user("eve", "after"));
        assertEquals(id, byUserName("after").get(0).getId());
        updateUser(ENV, id, user("eve", "again"));
        assertEquals(id, byUserName("again").get(0).getId());
    }

    @Test
    void deletesAUser() throws Exception {
        Integer id = createUser(user("fay", "deleted"));
        // Once deleted, the userName must match nothing.
        deleteUser(id);
        assertTrue(byUserName("deleted").isEmpty());
    }

    @Test
    void listsRoles() throws Exception {
        List<Role> roles = getRoleList();
        // The names are compared as an ordered list, so the roles must come back as admin,
        // operator, auditor in that order; the ENV overload must return the same count.
        assertEquals(Arrays.asList("admin", "operator", "auditor"), roles.stream().map(Role::getName).collect(Collectors.toList()));
        assertEquals(roles.size(), getRoleList(ENV).size());
    }

    @Test
    void listsUserGroups() throws Exception {
        group("first");
        group("second");
        assertTrue(groupNames().containsAll(Arrays.asList("first", "second")));
    }

    @Test
    void createsAUserGroup() throws Exception {
        Integer id = group("made");
        // The new group must be listed with both the returned id and its name; id.equals also
        // rejects a listed group whose id is null.
        assertTrue(getAllUserGroups(ENV).stream().anyMatch(group -> id.equals(group.getId()) && "made".equals(group.getName())));
    }

    @Test
    void updatesAUserGroup() throws Exception {
        Integer id = group("old");
        Usergroups group = new Usergroups();
        group.setName("new");
        // The update sends a group with only the new name; old must then be gone from the names,
        // which shows the record was renamed rather than a second group added.
        updateUserGroup(ENV, id, group);
        assertTrue(groupNames().contains("new"));
        assertFalse(groupNames().contains("old"));
    }

    @Test
    void deletesAUserGroup() throws Exception {
        deleteUserGroup(ENV, group("gone"));
        assertFalse(groupNames().contains("gone"));
    }

    @Test
    void getsAnAuthTypeByName() throws Exception {
        // The first lookup must echo the requested name; the second, through the ENV overload,
        // must carry an id.
        assertEquals("ldap", getAuthTypeByName("ldap").getName());
        assertNotNull(getAuthTypeByName(ENV, "local").getId());
    }
}
