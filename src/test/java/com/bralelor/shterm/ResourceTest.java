/*
 * Covers the resource group and device calls on ShtermProvider, including each ENV and no-ENV
 * overload, against the server that BastionTest starts. Small static helpers build request objects
 * and wrap ids, and RepliesTest and RuleTest reuse some of them. Each test picks its own names and
 * host names, so its prefix and ip lookups match only records it created.
 */
package com.bralelor.shterm;

import static com.bralelor.shterm.provider.ShtermProvider.changeAccount;
import static com.bralelor.shterm.provider.ShtermProvider.createDev;
import static com.bralelor.shterm.provider.ShtermProvider.createResGroup;
import static com.bralelor.shterm.provider.ShtermProvider.deleteDev;
import static com.bralelor.shterm.provider.ShtermProvider.deleteResGroup;
import static com.bralelor.shterm.provider.ShtermProvider.getDevs;
import static com.bralelor.shterm.provider.ShtermProvider.getListDevsByResGroup;
import static com.bralelor.shterm.provider.ShtermProvider.getResGroup;
import static com.bralelor.shterm.provider.ShtermProvider.queryResGroupByName;
import static com.bralelor.shterm.provider.ShtermProvider.relateDevsByResGroup;
import static com.bralelor.shterm.provider.ShtermProvider.removeDevsByResGroup;
import static com.bralelor.shterm.provider.ShtermProvider.updateDev;
import static com.bralelor.shterm.provider.ShtermProvider.updateResGroup;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bralelor.shterm.model.Accounts;
import com.bralelor.shterm.model.Dev;
import com.bralelor.shterm.model.Id;
import com.bralelor.shterm.model.ResGroup;
import com.bralelor.shterm.model.RisGroupConfs;
import com.bralelor.shterm.model.request.AccountRequest;
import com.bralelor.shterm.model.request.DevRequest;
import com.bralelor.shterm.model.request.GetDevRequest;
import com.bralelor.shterm.model.request.ResGroupRequest;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ResourceTest extends BastionTest {

    /**
     * Sets only the name, which is the one field ResGroupRequest requires.
     */
    static ResGroupRequest group(String name) {
        ResGroupRequest request = new ResGroupRequest();
        request.setName(name);
        return request;
    }

    /**
     * Sets only name and ip, the two NotBlank fields of DevRequest; RuleTest reuses this helper.
     */
    static DevRequest dev(String name, String ip) {
        DevRequest request = new DevRequest();
        request.setName(name);
        request.setIp(ip);
        return request;
    }

    /**
     * Filters devices by ip alone through the no-ENV getDevs and leaves name null.
     */
    static List<Dev> devsByIp(String ip) throws Exception {
        GetDevRequest request = new GetDevRequest();
        request.setIp(ip);
        return getDevs(request);
    }

    /**
     * Wraps each Integer in an Id and keeps the argument order, because the relate and remove
     * calls take a list of Id objects. For example, ids(3, 5) gives two Id objects holding 3 and
     * 5.
     */
    static List<Id> ids(Integer... ids) {
        return Arrays.stream(ids).map(value -> {
            Id id = new Id();
            id.setId(value);
            return id;
        }).collect(Collectors.toList());
    }

    /**
     * Keeps the list order, so the assertions also check the order in which devices come back.
     */
    static List<String> names(List<Dev> devs) {
        return devs.stream().map(Dev::getName).collect(Collectors.toList());
    }

    @Test
    void searchesResourceGroups() throws Exception {
        createResGroup(group("web-a"));
        createResGroup(ENV, group("web-b"));
        createResGroup(group("db"));
        // A search for web- returns web-a and web-b in creation order and leaves db out, whichever
        // overload is used.
        assertEquals(Arrays.asList("web-a", "web-b"), getResGroup("web-").stream().map(ResGroup::getName).collect(Collectors.toList()));
        assertEquals(2, getResGroup(ENV, "web-").size());
    }

    @Test
    void findsAResourceGroupByName() throws Exception {
        Integer id = createResGroup(group("found"));
        // Both overloads must resolve the exact name to the id that createResGroup returned.
        assertEquals(id, queryResGroupByName("found").getId());
        assertEquals(id, queryResGroupByName(ENV, "found").getId());
    }

    @Test
    void createsAResourceGroup() throws Exception {
        ResGroupRequest request = group("with-confs");
        RisGroupConfs confs = new RisGroupConfs();
        confs.setAccountGroup("ops");
        request.setConfs(confs);
        Integer id = createResGroup(request);
        ResGroup created = queryResGroupByName("with-confs");
        assertEquals(id, created.getId());
        // The confs object is sent with the group and read back through the name lookup, so nested
        // settings must survive the round trip.
        assertEquals("ops", created.getConfs().getAccountGroup());
    }

    @Test
    void updatesAResourceGroup() throws Exception {
        Integer id = createResGroup(group("renamed-from"));
        updateResGroup(ENV, id, group("renamed-to"));
        // Finding the new name under the old id shows the rename kept the group and did not create
        // another one.
        assertEquals(id, queryResGroupByName("renamed-to").getId());
    }

    @Test
    void deletesAResourceGroup() throws Exception {
        deleteResGroup(createResGroup(group("removed-a")));
        deleteResGroup(ENV, createResGroup(group("removed-b")));
        // Both names share the prefix removed-, so an empty search shows that each delete overload
        // worked.
        assertTrue(getResGroup("removed-").isEmpty());
    }

    @Test
    void searchesDevices() throws Exception {
        createDev(dev("s1", "search.local"));
        createDev(ENV, dev("s2", "search.local"));
        createDev(dev("s3", "elsewhere.local"));
        // s3 sits on a different host, so the ip filter must leave it out.
        assertEquals(Arrays.asList("s1", "s2"), names(devsByIp("search.local")));
        GetDevRequest request = new GetDevRequest();
        request.setName("s3");
        // A name-only filter finds s3 and reports its ip.
        assertEquals("elsewhere.local", getDevs(ENV, request).get(0).getIp());
    }

    @Test
    void createsADevice() throws Exception {
        Integer id = createDev(dev("made", "made.local"));
        // This ip is used only by this test, so the first match is the new device.
        assertEquals(id, devsByIp("made.local").get(0).getId());
    }

    @Test
    void updatesADevice() throws Exception {
        Integer id = createDev(dev("before", "update.local"));
        updateDev(ENV, id, dev("after", "update.local"));
        // A single result named after shows that the update changed the device instead of adding a
        // second one on the same ip.
        assertEquals(Collections.singletonList("after"), names(devsByIp("update.local")));
    }

    @Test
    void deletesADevice() throws Exception {
        deleteDev(createDev(dev("d1", "delete.local")));
        deleteDev(ENV, createDev(dev("d2", "delete.local")));
        // Both devices share delete.local, so an empty ip search shows that each delete overload
        // removed its device.
        assertTrue(devsByIp("delete.local").isEmpty());
    }

    @Test
    void changesTheAccountsOfADevice() throws Exception {
        Integer id = createDev(dev("accounts", "accounts.local"));
        Accounts root = new Accounts();
        root.setName("root");
        AccountRequest request = new AccountRequest();
        request.setAccounts(Collections.singletonList(root));
        changeAccount(id, request);
        assertEquals("root", devsByIp("accounts.local").get(0).getAccounts().get(0).getName());
        // The same Accounts object, which is still inside the request list, is renamed and sent
        // again through the ENV overload.
        root.setName("admin");
        changeAccount(ENV, id, request);
        assertEquals("admin", devsByIp("accounts.local").get(0).getAccounts().get(0).getName());
    }

    @Test
    void listsTheDevicesOfAGroup() throws Exception {
        Integer group = createResGroup(group("listing"));
        Integer first = createDev(dev("l1", "list.local"));
        relateDevsByResGroup(group, ids(first, createDev(dev("l2", "list.local"))));
        // l3 is on the same host but is never related to the group, so it must not appear in the
        // group's list.
        createDev(dev("l3", "list.local"));
        // An empty Dev filter matches every device in the group.
        assertEquals(Arrays.asList("l1", "l2"), names(getListDevsByResGroup(group, new Dev())));
        Dev filter = new Dev();
        filter.setName("l2");
        // A Dev with only a name set narrows the group's list to that one device.
        assertEquals(Collections.singletonList("l2"), names(getListDevsByResGroup(ENV, group, filter)));
    }

    @Test
    void relatesDevicesToAGroup() throws Exception {
        Integer group = createResGroup(group("relating"));
        relateDevsByResGroup(group, ids(createDev(dev("r1", "relate.local"))));
        relateDevsByResGroup(ENV, group, ids(createDev(dev("r2", "relate.local"))));
        // A null filter lists the whole group, which shows that both relate overloads added their
        // device, in order.
        assertEquals(Arrays.asList("r1", "r2"), names(getListDevsByResGroup(group, null)));
    }

    @Test
    void removesDevicesFromAGroup() throws Exception {
        Integer group = createResGroup(group("removing"));
        Integer first = createDev(dev("m1", "remove.local"));
        Integer second = createDev(dev("m2", "remove.local"));
        Integer third = createDev(dev("m3", "remove.local"));
        relateDevsByResGroup(group, ids(first, second, third));
        removeDevsByResGroup(group, ids(first));
        removeDevsByResGroup(ENV, group, ids(third));
        // Removing the first and third devices, one through each overload, leaves only the middle
        // one.
        assertEquals(Collections.singletonList("m2"), names(getListDevsByResGroup(group, null)));
    }
}
