/*
 * Wraps a remote HTTP API for departments, users, roles, user groups, auth types, asset groups,
 * assets, login rule templates, permission policies, password change plans and asset access URLs,
 * exposing everything as static methods. Each call fills a path template from ShtermConstants by
 * replacing placeholders such as {id}, {name}, {groupId} or {search}, sends request beans as
 * fastjson text through ShtermHttpUtils, and parses the reply with fastjson. Most operations come
 * in pairs: one overload calls the ShtermHttpUtils variant without env, the other passes env
 * through. Paged list queries all go through getPageResource, which walks every page using the one
 * static Jackson ObjectMapper that the class shares across calls.
 */
package com.bralelor.shterm.provider;

import cn.hutool.core.util.URLUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.bralelor.shterm.constant.ShtermConstants;
import com.bralelor.shterm.model.AuthType;
import com.bralelor.shterm.model.Department;
import com.bralelor.shterm.model.DepartmentTree;
import com.bralelor.shterm.model.Dev;
import com.bralelor.shterm.model.DynamicRule;
import com.bralelor.shterm.model.Id;
import com.bralelor.shterm.model.LoginRuleTemplate;
import com.bralelor.shterm.model.PageBean;
import com.bralelor.shterm.model.ResGroup;
import com.bralelor.shterm.model.RisAccessUrl;
import com.bralelor.shterm.model.RisAccessUrlDto;
import com.bralelor.shterm.model.RisUser;
import com.bralelor.shterm.model.Role;
import com.bralelor.shterm.model.SecretChangePlan;
import com.bralelor.shterm.model.Usergroups;
import com.bralelor.shterm.model.request.AccountRequest;
import com.bralelor.shterm.model.request.DepartmentRequest;
import com.bralelor.shterm.model.request.DevRequest;
import com.bralelor.shterm.model.request.DynamicRuleRequest;
import com.bralelor.shterm.model.request.GetDevRequest;
import com.bralelor.shterm.model.request.GetUserRequest;
import com.bralelor.shterm.model.request.LoginRuleTemplateRequest;
import com.bralelor.shterm.model.request.ResGroupRequest;
import com.bralelor.shterm.model.request.SecretAccountRequest;
import com.bralelor.shterm.model.request.UserRequest;
import com.bralelor.shterm.utils.ShtermHttpUtils;
import com.bralelor.shterm.utils.UrlUtils;
import com.bralelor.shterm.utils.ValidatorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * Every method is static, so callers invoke them through the class name rather than through the
 * Spring-managed instance this annotation registers.
 */
@Service
public class ShtermProvider {

    /**
     * Only getPageResource and getCollectionType use this mapper. It is static, so all callers and
     * threads share it, and getPageResource reconfigures it on every page it fetches.
     */
    private static final ObjectMapper objectMapper = new ObjectMapper();

    /**
     * 查询所有部门信息
     *
     * @return List<Department>
     * @throws Exception
     */
    public static List<Department> getDepartment() throws Exception {
        // This overload calls the httpGet variant that takes no env argument; the overload below
        // passes env through.
        String response = ShtermHttpUtils.httpGet(ShtermConstants.ST_GET_DEPARTMENT);
        // StringUtils.isEmpty is true for both null and "", so either reply yields a new,
        // modifiable empty list instead of null.
        if (StringUtils.isEmpty(response)){
            return new ArrayList<>();
        }
        // The reply must be a JSON array; fastjson maps each element onto Department by property
        // name.
        return JSONArray.parseArray(response, Department.class);
    }

    /**
     * 查询所有部门信息
     *
     * @param env
     * @return List<Department>
     * @throws Exception
     */
    public static List<Department> getDepartment(String env) throws Exception {
        String response = ShtermHttpUtils.httpGet(env, ShtermConstants.ST_GET_DEPARTMENT);
        if (StringUtils.isEmpty(response)){
            return new ArrayList<>();
        }
        return JSONArray.parseArray(response, Department.class);
    }

    /**
     * 根据id获取部门信息
     *
     * @param env
     * @param id
     * @return Department
     * @throws Exception
     */
    public static Department getDepartment(String env, Integer id) throws Exception {
        // The null check must come first, because id.toString() in the path building below would
        // otherwise throw NullPointerException.
        if (null == id) {
            throw new Exception("参数错误");
        }
        // String.replace substitutes every occurrence of "{id}". For example, id 12 puts "12"
        // wherever the template holds "{id}".
        String response = ShtermHttpUtils.httpGet(env, ShtermConstants.ST_GET_DEPARTMENT_BYID.replace("{id}", id.toString()));
        // An empty reply yields a Department with default field values rather than null, so
        // callers can only detect "not found" by inspecting its fields.
        if (StringUtils.isEmpty(response)) {
            return new Department();
        }
        return JSONObject.parseObject(response, Department.class);
    }

    /**
     * 获取部门树
     *
     * @param env
     * @return DepartmentTree
     * @throws Exception
     */
    public static DepartmentTree getDepartmentTree(String env) throws Exception {
        String response = ShtermHttpUtils.httpGet(env, ShtermConstants.ST_GET_DEPAERMENT_TREE);
        if (StringUtils.isEmpty(response)) {
            return new DepartmentTree();
        }
        // JSONArray inherits the static parseObject from fastjson's JSON class, so this parses a
        // single JSON object into DepartmentTree, not an array.
        return JSONArray.parseObject(response, DepartmentTree.class);
    }

    /**
     * 创建部门
     *
     * @param env
     * @param departmentRequest
     * @return Id
     * @throws Exception
     */
    public static Integer createDepartment(String env, DepartmentRequest departmentRequest) throws Exception{
        // fastjson serializes the request bean as the POST body; a null request becomes the text
        // "null".
        String response = ShtermHttpUtils.httpPost(env, ShtermConstants.ST_POST_DEPARTMENT, JSONObject.toJSONString(departmentRequest));
        if (StringUtils.isEmpty(response)) {
            // Unlike the lookups, a create method treats an empty reply as failure and throws
            // instead of returning a default.
            throw new Exception("创建部门失败");
        }
        // The reply is mapped onto DepartmentRequest, and only its id is kept. The other create
        // methods map the reply onto Id instead.
        return JSONObject.parseObject(response, DepartmentRequest.class).getId();
    }

    /**
     * 修改部门
     *
     * @param env
     * @param id
     * @param departmentRequest
     * @throws Exception
     */
    public static void updateDepartment(String env, Integer id, DepartmentRequest departmentRequest) throws Exception {
        // id is not checked, so a null id throws NullPointerException from toString() before any
        // request is made; the PUT reply is ignored.
        ShtermHttpUtils.httpPut(env, ShtermConstants.ST_PUT_DEPARTMENT.replace("{id}", id.toString()), JSONObject.toJSONString(departmentRequest));
    }

    /**
     * 删除部门
     *
     * @param env
     * @param id
     * @throws Exception
     */
    public static void deleteDepartment(String env, Integer id) throws Exception {
        // As with updateDepartment, id must be non-null; the DELETE reply is discarded, so this
        // method returns nothing on success.
        ShtermHttpUtils.httpDelete(env, ShtermConstants.ST_DELETE_DEPARTMENT.replace("{id}", id.toString()));
    }

    /**
     * 根据条件筛选用户
     *
     * @param getUserRequest
     * @return List<RisUser>
     * @throws Exception
     */
    public static List<RisUser> getUser(GetUserRequest getUserRequest) throws Exception {
        // A null env makes getPageResource pick the httpGet variant without env, since
        // StringUtils.isEmpty(null) is true.
        return getUser(null, getUserRequest);
    }

    /**
     * 根据条件筛选用户
     *
     * @param env
     * @param getUserRequest
     * @return List<RisUser>
     * @throws Exception
     */
    public static List<RisUser> getUser(String env, GetUserRequest getUserRequest) throws Exception {
        // The filter bean is turned into query text and appended directly. getPageResource later
        // appends "&page=N&size=20", so the paging parameters follow whatever text beanToUrlParam
        // produced.
        String uri = ShtermConstants.ST_GET_USER + UrlUtils.beanToUrlParam(getUserRequest);
        return getPageResource(env, uri, RisUser.class);
    }


    /**
     * 创建用户账号
     *
     * @return Id
     * @throws Exception
     */
    public static Integer createUser(UserRequest userRequest) throws Exception {
        // Validation runs only for a non-null request. A null request skips it and is posted as
        // the JSON text "null".
        if (null != userRequest) {
            ValidatorUtils.fastFailValidate(userRequest);
        }
        String response = ShtermHttpUtils.httpPost(ShtermConstants.ST_POST_USER, JSONObject.toJSONString(userRequest));
        if (StringUtils.isEmpty(response)) {
            throw new Exception("创建用户失败");
        }
        // The reply is read as an Id object, and its id field is returned as the new user's
        // identifier.
        return JSONObject.parseObject(response, Id.class).getId();
    }

    /**
     * 创建用户账号
     *
     * @param env
     * @return Id
     * @throws Exception
     */
    public static Integer createUser(String env,UserRequest userRequest) throws Exception{
        if (null != userRequest) {
            ValidatorUtils.fastFailValidate(userRequest);
        }
        String response = ShtermHttpUtils.httpPost(env, ShtermConstants.ST_POST_USER, JSONObject.toJSONString(userRequest));
        if (StringUtils.isEmpty(response)) {
            throw new Exception("创建用户失败");
        }
        return JSONObject.parseObject(response, Id.class).getId();
    }

    /**
     * 修改用户账号信息
     *
     * @param id
     * @param userRequest
     * @throws Exception
     */
    public static void updateUser(Integer id, UserRequest userRequest) throws Exception{
        // Both arguments are required here, unlike createUser, which tolerates a null request.
        if (null == id || null == userRequest) {
            throw new Exception("参数错误");
        }
        // Validation runs before the PUT, so the request is sent only after fastFailValidate
        // returns normally.
        ValidatorUtils.fastFailValidate(userRequest);
        ShtermHttpUtils.httpPut(ShtermConstants.ST_PUT_USER.replace("{id}", id.toString()), JSONObject.toJSONString(userRequest));
    }

    /**
     * 修改用户账号信息
     *
     * @param env
     * @param id
     * @param userRequest
     * @throws Exception
     */
    public static void updateUser(String env, Integer id, UserRequest userRequest) throws Exception{
        if (null == id || null == userRequest) {
            throw new Exception("参数错误");
        }
        ValidatorUtils.fastFailValidate(userRequest);
        ShtermHttpUtils.httpPut(env, ShtermConstants.ST_PUT_USER.replace("{id}", id.toString()), JSONObject.toJSONString(userRequest));
    }

    /**
     * 删除用户
     *
     * @param id
     * @throws Exception
     */
    public static void deleteUser(Integer id) throws Exception {
        if (null == id) {
            throw new Exception("参数错误");
        }
        ShtermHttpUtils.httpDelete(ShtermConstants.ST_DELETE_USER.replace("{id}", id.toString()));
    }

    /**
     * 删除用户
     * @param env
     * @param id
     * @throws Exception
     */
    public static void deleteUser(String env, Integer id) throws Exception {
        if (null == id) {
            throw new Exception("参数错误");
        }
        ShtermHttpUtils.httpDelete(env, ShtermConstants.ST_DELETE_USER.replace("{id}", id.toString()));
    }

    /**
     * 获取所有角色
     *
     * @return List<Role>
     * @throws Exception
     */
    public static List<Role> getRoleList() throws Exception {
        // Same pattern as getDepartment: an empty reply gives an empty list, otherwise the reply
        // is a JSON array of Role.
        String response = ShtermHttpUtils.httpGet(ShtermConstants.ST_GET_USER_ROLE);
        if (StringUtils.isEmpty(response)){
            return new ArrayList<>();
        }
        return JSONArray.parseArray(response, Role.class);
    }

    /**
     * 获取所有角色
     *
     * @param env
     * @return List<Role>
     * @throws Exception
     */
    public static List<Role> getRoleList(String env) throws Exception {
        String response = ShtermHttpUtils.httpGet(env, ShtermConstants.ST_GET_USER_ROLE);
        if (StringUtils.isEmpty(response)){
            return new ArrayList<>();
        }
        return JSONArray.parseArray(response, Role.class);
    }

    /**
     * 获取所有用户组
     *
     * @param env
     * @return List<Usergroups>
     * @throws Exception
     */
    public static List<Usergroups> getAllUserGroups(String env) throws Exception{
        // Only an env-taking overload exists for user groups; the reply is parsed the same way as
        // roles and departments.
        String response = ShtermHttpUtils.httpGet(env, ShtermConstants.ST_GET_USER_GROUP);
        if (StringUtils.isEmpty(response)) {
            return new ArrayList<>();
        }
        return JSONArray.parseArray(response, Usergroups.class);
    }

    /**
     * 创建用户组
     *
     * @param env
     * @param usergroups
     * @return Id
     * @throws Exception
     */
    public static Integer createUserGroup(String env, Usergroups usergroups) throws Exception{
        // The Usergroups model itself is sent as the body, unvalidated; a null argument is posted
        // as "null".
        String response = ShtermHttpUtils.httpPost(env, ShtermConstants.ST_POST_USER_GROUP, JSONObject.toJSONString(usergroups));
        if (StringUtils.isEmpty(response)) {
            throw new Exception("创建用户组失败");
        }
        return JSONObject.parseObject(response, Id.class).getId();
    }

    /**
     * 修改用户组
     *
     * @param env
     * @param id
     * @param usergroups
     */
    public static void updateUserGroup(String env, Integer id, Usergroups usergroups) {
        // This method declares no checked exception, so the env variant of httpPut must declare
        // none either. A null id throws NullPointerException from toString().
        ShtermHttpUtils.httpPut(env, ShtermConstants.ST_PUT_USER_GROUP.replace("{id}", id.toString()), JSONObject.toJSONString(usergroups));
    }

    /**
     * 删除用户组
     *
     * @param env
     * @param id
     * @throws Exception
     */
    public static void deleteUserGroup(String env, Integer id) throws Exception {
        // id is not checked here, unlike deleteUser, so a null id fails with NullPointerException
        // while the path is built.
        ShtermHttpUtils.httpDelete(env, ShtermConstants.ST_DELETE_USER_GROUP.replace("{id}", id.toString()));
    }

    /**
     * 根据鉴权方式名称查询鉴权方式
     *
     * @param name
     * @return AuthType
     * @throws Exception
     */
    public static AuthType getAuthTypeByName(String name) throws Exception{
        // A null or empty name is rejected before encoding, since it would leave the path segment
        // blank.
        if (StringUtils.isEmpty(name)){
            throw new Exception("参数错误");
        }
        // URLUtil.encodeAll percent-encodes the name so it can sit inside the path. For example, a
        // space becomes "%20", and non-ASCII characters become their encoded UTF-8 bytes.
        String response = ShtermHttpUtils.httpGet(ShtermConstants.ST_GET_AUTH_TYPE.replace("{name}", URLUtil.encodeAll(name)));
        if (StringUtils.isEmpty(response)){
            // A blank AuthType comes back when the server sends nothing, mirroring
            // getDepartment(env, id).
            return new AuthType();
        }
        return JSONObject.parseObject(response, AuthType.class);
    }

    /**
     * 根据鉴权方式名称查询鉴权方式
     *
     * @param env
     * @param name
     * @return AuthType
     * @throws Exception
     */
    public static AuthType getAuthTypeByName(String env, String name) throws Exception{
        if (StringUtils.isEmpty(name)){
            throw new Exception("参数错误");
        }
        String response = ShtermHttpUtils.httpGet(env, ShtermConstants.ST_GET_AUTH_TYPE.replace("{name}", URLUtil.encodeAll(name)));
        if (StringUtils.isEmpty(response)){
            return new AuthType();
        }
        return JSONObject.parseObject(response, AuthType.class);
    }

    /**
     * 搜索资产组
     *
     * @param search
     */
    public static List<ResGroup> getResGroup(String search) throws Exception {
        // Delegates with env null, so the paged fetch uses the httpGet variant without env.
        return getResGroup(null,search);
    }

    /**
     * 搜索资产组
     * @param env 环境变量
     * @param search search
     */
    public static List<ResGroup> getResGroup(String env,String search) throws Exception {
        // A null search throws NullPointerException from String.replace.
        String uri = ShtermConstants.ST_GET_RES_GROUP.replace("{search}", URLUtil.encodeAll(search));
        // The search result may span several pages; getPageResource collects all of them into one
        // list.
        return getPageResource(env, uri, ResGroup.class);
    }

    /**
     * 根据组名查询资产组
     *
     * @param name
     */
    public static ResGroup queryResGroupByName(String name) throws Exception {
        if (StringUtils.isEmpty(name)) {
            throw new Exception("参数错误");
        }
        // The name is sent in a POST body shaped like {"name":"..."} rather than in the path, so
        // it needs no URL encoding.
        Map<String, String> map = new HashMap<>(1);
        map.put("name", name);
        String response = ShtermHttpUtils.httpPost(ShtermConstants.ST_POST_RES_GROUP_BY_NAME,
                JSON.toJSONString(map));
        if (StringUtils.isEmpty(response)) {
            // An empty reply yields an empty ResGroup rather than null or an exception.
            return new ResGroup();
        }
        return JSONObject.parseObject(response, ResGroup.class);
    }

    /**
     * 根据组名查询资产组
     *
     * @param env
     * @param name
     */
    public static ResGroup queryResGroupByName(String env, String name) throws Exception {
        if (StringUtils.isEmpty(name)) {
            throw new Exception("参数错误");
        }
        Map<String, String> map = new HashMap<>(1);
        map.put("name", name);
        String response = ShtermHttpUtils.httpPost(env, ShtermConstants.ST_POST_RES_GROUP_BY_NAME,
                JSON.toJSONString(map));
        if (StringUtils.isEmpty(response)) {
            return new ResGroup();
        }
        return JSONObject.parseObject(response, ResGroup.class);
    }

    /**
     * 新建资产组
     *
     * @param resGroupRequest
     * @return Id
     * @throws Exception
     */
    public static Integer createResGroup(ResGroupRequest resGroupRequest) throws Exception {
        // Same contract as createUser: validate only a non-null request, throw on an empty reply,
        // and return the id read from an Id object.
        if (null != resGroupRequest) {
            ValidatorUtils.fastFailValidate(resGroupRequest);
        }
        String response = ShtermHttpUtils.httpPost(ShtermConstants.ST_POST_RES_GROUP, JSONObject.toJSONString(resGroupRequest));
        if (StringUtils.isEmpty(response)) {
            throw new Exception("创建资产组失败");
        }
        return JSONObject.parseObject(response, Id.class).getId();
    }

    /**
     * 新建资产组
     *
     * @param env
     * @param resGroupRequest
     * @return Id
     * @throws Exception
     */
    public static Integer createResGroup(String env,ResGroupRequest resGroupRequest) throws Exception{
        if (null != resGroupRequest) {
            ValidatorUtils.fastFailValidate(resGroupRequest);
        }
        String response = ShtermHttpUtils.httpPost(env, ShtermConstants.ST_POST_RES_GROUP, JSONObject.toJSONString(resGroupRequest));
        if (StringUtils.isEmpty(response)) {
            throw new Exception("创建资产组失败");
        }
        return JSONObject.parseObject(response, Id.class).getId();
    }

    /**
     * 修改资产组信息
     *
     * @param env
     * @param id
     * @param resGroupRequest
     * @throws Exception
     */
    public static void updateResGroup(String env, Integer id, ResGroupRequest resGroupRequest) throws Exception{
        // Neither id nor the request is checked or validated; a null id throws
        // NullPointerException from toString().
        ShtermHttpUtils.httpPut(env, ShtermConstants.ST_UPDATE_RES_GROUP.replace("{id}", id.toString()), JSONObject.toJSONString(resGroupRequest));
    }

    /**
     * 删除资产组
     *
     * @param id
     * @throws Exception
     */
    public static void deleteResGroup(Integer id) throws Exception {
        // The null check guards id.toString() in the path below.
        if (null == id) {
            throw new Exception("参数错误");
        }
        ShtermHttpUtils.httpDelete(ShtermConstants.ST_DELETE_RES_GROUP.replace("{id}", id.toString()));
    }

    /**
     * 删除资产组
     *
     * @param id
     * @throws Exception
     */
    public static void deleteResGroup(String env, Integer id) throws Exception {
        if (null == id) {
            throw new Exception("参数错误");
        }
        ShtermHttpUtils.httpDelete(env, ShtermConstants.ST_DELETE_RES_GROUP.replace("{id}", id.toString()));
    }

    /**
     * 根据条件筛选资产
     *
     * @param getDevRequest
     * @return List<Dev>
     * @throws Exception
     */
    public static List<Dev> getDevs(GetDevRequest getDevRequest) throws Exception {
        return getDevs(null, getDevRequest);
    }

    /**
     * 根据条件筛选资产
     *
     * @param env
     * @param getDevRequest
     * @return List<Dev>
     * @throws Exception
     */
    public static List<Dev> getDevs(String env, GetDevRequest getDevRequest) throws Exception {
        // The asset filter bean becomes query text ahead of the "&page=...&size=20" suffix that
        // getPageResource adds.
        String uri = ShtermConstants.ST_GET_DEV + UrlUtils.beanToUrlParam(getDevRequest);
        return getPageResource(env, uri, Dev.class);
    }

    /**
     * 新建资产
     *
     * @param devRequest
     * @return Integer
     * @throws Exception
     */
    public static Integer createDev(DevRequest devRequest) throws Exception {
        if (null != devRequest) {
            ValidatorUtils.fastFailValidate(devRequest);
        }
        String response = ShtermHttpUtils.httpPost(ShtermConstants.ST_POST_DEV, JSONObject.toJSONString(devRequest));
        if (StringUtils.isEmpty(response)) {
            throw new Exception("创建主机资产/网络资产失败");
        }
        // The reply body is read as a bare integer, not as JSON. For example, "42" gives 42, while
        // a body such as {"id":42} or one with surrounding whitespace makes Integer.valueOf throw
        // NumberFormatException.
        return Integer.valueOf(response);
    }

    /**
     * 新建资产
     *
     * @param env
     * @param devRequest
     * @return Integer
     * @throws Exception
     */
    public static Integer createDev(String env, DevRequest devRequest) throws Exception {
        if (null != devRequest) {
            ValidatorUtils.fastFailValidate(devRequest);
        }
        String response = ShtermHttpUtils.httpPost(env, ShtermConstants.ST_POST_DEV, JSONObject.toJSONString(devRequest));
        if (StringUtils.isEmpty(response)) {
            throw new Exception("创建主机资产/网络资产失败");
        }
        // Same bare-integer parsing as the overload without env.
        return Integer.valueOf(response);
    }

    /**
     * 删除资产
     *
     * @param id
     * @throws Exception
     */
    public static void deleteDev(Integer id) throws Exception {
        if (null == id) {
            throw new Exception("参数错误");
        }
        ShtermHttpUtils.httpDelete(ShtermConstants.ST_DELETE_DEV.replace("{id}", id.toString()));
    }

    /**
     * 删除资产
     *
     * @param env
     * @param id
     * @throws Exception
     */
    public static void deleteDev(String env, Integer id) throws Exception {
        if (null == id) {
            throw new Exception("参数错误");
        }
        ShtermHttpUtils.httpDelete(env, ShtermConstants.ST_DELETE_DEV.replace("{id}", id.toString()));
    }

    /**
     * 修改资产信息
     *
     * @param env
     * @param id
     * @param devRequest
     * @throws Exception
     */
    public static void updateDev(String env, Integer id, DevRequest devRequest) throws Exception {
        if (null == id) {
            throw new Exception("参数错误");
        }
        // Only id is checked; devRequest is neither null-checked nor validated before being
        // serialized.
        ShtermHttpUtils.httpPut(env, ShtermConstants.ST_UPDATE_DEV.replace("{id}", id.toString()), JSONObject.toJSONString(devRequest));
    }

    /**
     * 根据资产组，查询该组下所有主机或网络资产列表
     *
     * @param groupId
     * @return List<Dev>
     * @throws Exception
     */
    public static List<Dev> getListDevsByResGroup(Integer groupId, Dev dev) throws Exception {
        return getListDevsByResGroup(null, groupId, dev);
    }

    /**
     * 根据资产组，查询该组下所有主机或网络资产列表
     *
     * @param env
     * @param groupId
     * @return List<Dev>
     * @throws Exception
     */
    public static List<Dev> getListDevsByResGroup(String env, Integer groupId, Dev dev) throws Exception {
        if (null == groupId) {
            throw new Exception("参数错误");
        }
        // {groupId} is filled from the group id, and the optional dev bean supplies extra query
        // filters. For example, groupId 7 puts "7" into the path before the filter text.
        String uri = ShtermConstants.ST_GET_RES_GROUP_LIST_DEVS.replace("{groupId}", groupId.toString()) + UrlUtils.beanToUrlParam(dev);
        return getPageResource(env, uri, Dev.class);
    }

    /**
     * 关联资产到资产组
     *
     * @param groupId
     * @param ids
     * @throws Exception
     */
    public static void relateDevsByResGroup(Integer groupId, List<Id> ids) throws Exception {
        // The list must be non-empty, and only its first element's id is inspected. Later elements
        // are sent as given.
        if (null == groupId || CollectionUtils.isEmpty(ids) || null == ids.get(0).getId()) {
            throw new Exception("参数错误");
        }
        // Linking assets uses PUT with a JSON array of Id objects as the body, for example
        // [{"id":3},{"id":5}] if Id carries only an id.
        ShtermHttpUtils.httpPut(ShtermConstants.ST_PUT_RES_GROUP_RELATE_DEVS.replace("{groupId}", groupId.toString()), JSONObject.toJSONString(ids));
    }

    /**
     * 关联资产到资产组
     *
     * @param env
     * @param groupId
     * @param ids
     * @throws Exception
     */
    public static void relateDevsByResGroup(String env, Integer groupId, List<Id> ids) throws Exception {
        if (null == groupId || CollectionUtils.isEmpty(ids) || null == ids.get(0).getId()) {
            throw new Exception("参数错误");
        }
        ShtermHttpUtils.httpPut(env, ShtermConstants.ST_PUT_RES_GROUP_RELATE_DEVS.replace("{groupId}", groupId.toString()), JSONObject.toJSONString(ids));
    }

    /**
     * 从资产组移除资产
     *
     * @param groupId
     * @param ids
     * @throws Exception
     */
    public static void removeDevsByResGroup(Integer groupId, List<Id> ids) throws Exception {
        if (null == groupId || CollectionUtils.isEmpty(ids) || null == ids.get(0).getId()) {
            throw new Exception("参数错误");
        }
        // Removal also uses PUT with the same body shape; only the path template differs from
        // relateDevsByResGroup.
        ShtermHttpUtils.httpPut(ShtermConstants.ST_PUT_RES_GROUP_REMOVE_DEVS.replace("{groupId}", groupId.toString()), JSONObject.toJSONString(ids));
    }

    /**
     * 从资产组移除资产
     *
     * @param env
     * @param groupId
     * @param ids
     * @throws Exception
     */
    public static void removeDevsByResGroup(String env, Integer groupId, List<Id> ids) throws Exception {
        if (null == groupId || CollectionUtils.isEmpty(ids) || null == ids.get(0).getId()) {
            throw new Exception("参数错误");
        }
        ShtermHttpUtils.httpPut(env, ShtermConstants.ST_PUT_RES_GROUP_REMOVE_DEVS.replace("{groupId}", groupId.toString()), JSONObject.toJSONString(ids));
    }

    /**
     * 修改资产账号
     *
     * @param id
     * @param accountRequest
     * @throws Exception
     */
    public static void changeAccount(Integer id, AccountRequest accountRequest) throws Exception {
        if (null == id || null == accountRequest) {
            throw new Exception("参数错误");
        }
        // The account bean is validated only after both null checks pass, so a null request never
        // reaches fastFailValidate.
        ValidatorUtils.fastFailValidate(accountRequest);
        ShtermHttpUtils.httpPut(ShtermConstants.ST_PUT_DEV_CHANGE_ACCOUNT.replace("{id}", id.toString()), JSONObject.toJSONString(accountRequest));
    }

    /**
     * 修改资产账号
     *
     * @param env
     * @param id
     * @param accountRequest
     * @throws Exception
     */
    public static void changeAccount(String env, Integer id, AccountRequest accountRequest) throws Exception {
        if (null == id || null == accountRequest) {
            throw new Exception("参数错误");
        }
        ValidatorUtils.fastFailValidate(accountRequest);
        ShtermHttpUtils.httpPut(env, ShtermConstants.ST_PUT_DEV_CHANGE_ACCOUNT.replace("{id}", id.toString()), JSONObject.toJSONString(accountRequest));
    }

    /**
     * 查询模板列表
     *
     * @param loginRuleTemplateRequest
     * @return List<LoginRuleTemplate>
     * @throws Exception
     */
    public static List<LoginRuleTemplate> getAllLoginRuleTmpl(LoginRuleTemplateRequest loginRuleTemplateRequest) throws Exception {
        return getAllLoginRuleTmpl(null, loginRuleTemplateRequest);
    }

    /**
     * 查询模板列表
     *
     * @param env
     * @param loginRuleTemplateRequest
     * @return List<LoginRuleTemplate>
     * @throws Exception
     */
    public static List<LoginRuleTemplate> getAllLoginRuleTmpl(String env, LoginRuleTemplateRequest loginRuleTemplateRequest) throws Exception {
        // The template filter bean becomes query text; all pages are merged into one list.
        String uri = ShtermConstants.ST_GET_LOGIN_RULE_TMPL + UrlUtils.beanToUrlParam(loginRuleTemplateRequest);
        return getPageResource(env, uri, LoginRuleTemplate.class);
    }

    /**
     * 获取所有权限策略
     *
     * @param dynamicRuleRequest
     * @return List<DynamicRule>
     * @throws Exception
     */
    public static List<DynamicRule> getDynamicRule(DynamicRuleRequest dynamicRuleRequest) throws Exception {
        return getDynamicRule(null, dynamicRuleRequest);
    }

    /**
     * 获取所有权限策略
     *
     * @param env
     * @param dynamicRuleRequest
     * @return List<DynamicRule>
     * @throws Exception
     */
    public static List<DynamicRule> getDynamicRule(String env, DynamicRuleRequest dynamicRuleRequest) throws Exception {
        // Policy filters are appended the same way as user and asset filters before paging.
        String uri = ShtermConstants.ST_GET_DYNAMIC_RULE + UrlUtils.beanToUrlParam(dynamicRuleRequest);
        return getPageResource(env, uri, DynamicRule.class);
    }

    /**
     * 根据id获取权限策略
     *
     * @param id
     * @return DynamicRule
     * @throws Exception
     */
    public static DynamicRule getDynamicRuleById(Integer id) throws Exception {
        if (null == id) {
            throw new Exception("参数错误");
        }
        // Same lookup-by-id shape as getDepartment(env, id): null id throws, an empty reply gives
        // a blank DynamicRule.
        String response = ShtermHttpUtils.httpGet(ShtermConstants.ST_GET_DYNAMIC_RULE_BY_ID.replace("{id}", id.toString()));
        if (StringUtils.isEmpty(response)) {
            return new DynamicRule();
        }
        return JSONObject.parseObject(response, DynamicRule.class);
    }

    /**
     * 根据id获取权限策略
     *
     * @param env
     * @param id
     * @return DynamicRule
     * @throws Exception
     */
    public static DynamicRule getDynamicRuleById(String env, Integer id) throws Exception {
        if (null == id) {
            throw new Exception("参数错误");
        }
        String response = ShtermHttpUtils.httpGet(env, ShtermConstants.ST_GET_DYNAMIC_RULE_BY_ID.replace("{id}", id.toString()));
        if (StringUtils.isEmpty(response)) {
            return new DynamicRule();
        }
        return JSONObject.parseObject(response, DynamicRule.class);
    }

    /**
     * 校验权限策略名称
     *
     * @param name
     * @return Boolean
     * @throws Exception
     */
    public static Boolean queryDynamicRule(String name) throws Exception {
        if (StringUtils.isEmpty(name)) {
            throw new Exception("参数错误");
        }
        Map<String, String> map = new HashMap<>(1);
        map.put("name", name);
        // Posts {"name":"..."} to the existence endpoint; the reply is expected to be a JSON
        // boolean.
        String response = ShtermHttpUtils.httpPost(ShtermConstants.ST_POST_DYNAMIC_RULE_EXIST,
                JSONObject.toJSONString(map));
        if (StringUtils.isEmpty(response)) {
            // An empty reply counts as false, meaning the name was not reported as existing.
            return false;
        }
        // fastjson reads the reply as a Boolean. For example, the body "true" yields Boolean.TRUE.
        return JSONObject.parseObject(response, Boolean.class);
    }

    /**
     * 校验权限策略名称
     *
     * @param env
     * @param name
     * @return Boolean
     * @throws Exception
     */
    public static Boolean queryDynamicRule(String env, String name) throws Exception {
        if (StringUtils.isEmpty(name)) {
            throw new Exception("参数错误");
        }
        Map<String, String> map = new HashMap<>(1);
        map.put("name", name);
        String response = ShtermHttpUtils.httpPost(env, ShtermConstants.ST_POST_DYNAMIC_RULE_EXIST,
                JSONObject.toJSONString(map));
        if (StringUtils.isEmpty(response)) {
            return false;
        }
        return JSONObject.parseObject(response, Boolean.class);
    }

    /**
     * 更新权限策略
     *
     * @param dynamicRuleRequest
     * @throws Exception
     */
    public static void updateDynamicRule(Integer id, DynamicRuleRequest dynamicRuleRequest) throws Exception {
        if (null == id || null == dynamicRuleRequest) {
            throw new Exception("参数错误");
        }
        // Validation follows the null checks, so it always receives a non-null bean.
        ValidatorUtils.fastFailValidate(dynamicRuleRequest);
        ShtermHttpUtils.httpPut(ShtermConstants.ST_PUT_DYNAMIC_RULE.replace("{id}", id.toString()), JSONObject.toJSONString(dynamicRuleRequest));
    }

    /**
     * 更新权限策略
     *
     * @param env
     * @param dynamicRuleRequest
     * @throws Exception
     */
    public static void updateDynamicRule(String env, Integer id, DynamicRuleRequest dynamicRuleRequest) throws Exception {
        if (null == id || null == dynamicRuleRequest) {
            throw new Exception("参数错误");
        }
        ValidatorUtils.fastFailValidate(dynamicRuleRequest);
        ShtermHttpUtils.httpPut(env, ShtermConstants.ST_PUT_DYNAMIC_RULE.replace("{id}", id.toString()), JSONObject.toJSONString(dynamicRuleRequest));
    }

    /**
     * 新增权限策略
     *
     * @param dynamicRuleRequest
     * @return DynamicRule
     * @throws Exception
     */
    public static DynamicRule createDynamicRule(DynamicRuleRequest dynamicRuleRequest) throws Exception {
        // Unlike createUser and createResGroup, a null request is rejected here instead of being
        // posted as "null".
        if (null == dynamicRuleRequest) {
            throw new Exception("参数错误");
        }
        ValidatorUtils.fastFailValidate(dynamicRuleRequest);
        String response = ShtermHttpUtils.httpPost(ShtermConstants.ST_POST_DYNAMIC_RULE, JSONObject.toJSONString(dynamicRuleRequest));
        if (StringUtils.isEmpty(response)) {
            throw new Exception("新增动态权限失败");
        }
        // The whole created policy is parsed from the reply, not just an id.
        return JSONObject.parseObject(response, DynamicRule.class);
    }

    /**
     * 新增权限策略
     *
     * @param env
     * @param dynamicRuleRequest
     * @return DynamicRule
     * @throws Exception
     */
    public static DynamicRule createDynamicRule(String env, DynamicRuleRequest dynamicRuleRequest) throws Exception {
        if (null == dynamicRuleRequest) {
            throw new Exception("参数错误");
        }
        ValidatorUtils.fastFailValidate(dynamicRuleRequest);
        String response = ShtermHttpUtils.httpPost(env, ShtermConstants.ST_POST_DYNAMIC_RULE, JSONObject.toJSONString(dynamicRuleRequest));
        if (StringUtils.isEmpty(response)) {
            throw new Exception("新增动态权限失败");
        }
        return JSONObject.parseObject(response, DynamicRule.class);
    }

    /**
     * 删除权限策略
     *
     * @param id
     * @throws Exception
     */
    public static void deleteDynamicRule(Integer id) throws Exception {
        if (null == id) {
            throw new Exception("参数错误");
        }
        // The null check on id guards the path substitution before the DELETE is sent.
        ShtermHttpUtils.httpDelete(ShtermConstants.ST_DELETE_DYNAMIC_RULE.replace("{id}", id.toString()));
    }

    /**
     * 删除权限策略
     * @param env
     * @param id
     * @throws Exception
     */
    public static void deleteDynamicRule(String env, Integer id) throws Exception {
        if (null == id) {
            throw new Exception("参数错误");
        }
        ShtermHttpUtils.httpDelete(env, ShtermConstants.ST_DELETE_DYNAMIC_RULE.replace("{id}", id.toString()));
    }

    /**
     * 获取密码变更计划
     *
     * @param name
     * @return SecretChangePlan
     * @throws Exception
     */
    public static SecretChangePlan getSecretChangePlan(String name) throws Exception {
        return getSecretChangePlan(null, name);
    }

    /**
     * 获取密码变更计划
     *
     * @param env
     * @param name
     * @return SecretChangePlan
     * @throws Exception
     */
    public static SecretChangePlan getSecretChangePlan(String env, String name) throws Exception {
        // A name is required, because the plan is looked up by name through the paged query below.
        if (StringUtils.isEmpty(name)) {
            throw new Exception("参数错误");
        }
        // The encoded name starts the query string, so the "&page=...&size=20" suffix added by
        // getPageResource continues it. For example, name "a b" leads to
        // "?name=a%20b&page=0&size=20".
        String uri = ShtermConstants.ST_GET_SECRET_CHANGE_PLAN + "?name=" + URLUtil.encodeAll(name);
        List<SecretChangePlan> secretChangePlans = getPageResource(env, uri, SecretChangePlan.class);
        // Only the first plan in the result is returned. If no plan matches the name, an empty
        // SecretChangePlan is returned.
        return secretChangePlans.isEmpty() ? new SecretChangePlan() : secretChangePlans.get(0);
    }

    /**
     * 添加账号到变更计划
     *
     * @param id
     * @param secretAccountRequest
     * @throws Exception
     */
    public static void addAccountsToSecretChangePlan(Integer id, SecretAccountRequest secretAccountRequest) throws Exception {
        if (null == id || null == secretAccountRequest) {
            throw new Exception("参数错误");
        }
        // The change-plan account bean is validated before the PUT adds accounts to plan id.
        ValidatorUtils.fastFailValidate(secretAccountRequest);
        ShtermHttpUtils.httpPut(ShtermConstants.ST_PUT_SECRET_ACCOUNTS.replace("{id}", id.toString()), JSONObject.toJSONString(secretAccountRequest));
    }

    /**
     * 添加账号到变更计划
     *
     * @param env
     * @param id
     * @param secretAccountRequest
     * @throws Exception
     */
    public static void addAccountsToSecretChangePlan(String env, Integer id, SecretAccountRequest secretAccountRequest) throws Exception {
        if (null == id || null == secretAccountRequest) {
            throw new Exception("参数错误");
        }
        ValidatorUtils.fastFailValidate(secretAccountRequest);
        ShtermHttpUtils.httpPut(env, ShtermConstants.ST_PUT_SECRET_ACCOUNTS.replace("{id}", id.toString()), JSONObject.toJSONString(secretAccountRequest));
    }

    /**
     * 获取分页数据
     *
     * @param env
     * @param uri
     * @param clazz
     * @throws Exception
     */
    private static <T> List<T> getPageResource(String env, String uri, Class clazz) throws Exception {
        // Results from every page are accumulated here and returned together; a type with no
        // results gives an empty list.
        List<T> returnLists = new ArrayList<>();
        boolean flag = true;
        // Page numbers are zero-based, so the first request asks for page 0.
        int page = 0;
        while (flag) {
            // Page size is fixed at 20, and the parameters are joined with "&". The uri therefore
            // has to carry a query string already. For example, "/x?name=a" becomes
            // "/x?name=a&page=0&size=20".
            String path = uri + "&page=" + page + "&size=20";
            // A null or empty env selects the httpGet variant without env; any other value is
            // passed through.
            String result = StringUtils.isEmpty(env) ? ShtermHttpUtils.httpGet(path) : ShtermHttpUtils.httpGet(env,path);
            // Only a null reply is rejected here. An empty string goes on to readValue, where
            // Jackson throws because there is no content to read.
            if (result == null) {
                throw new Exception("获取齐治信息失败。");
            }
            // The type is built as PageBean<clazz>, so content elements deserialize into the
            // requested model class rather than into maps.
            JavaType javaType = getCollectionType(PageBean.class, clazz);
            // Unknown JSON properties are ignored, so extra server fields do not fail the read.
            // Because the mapper is shared, the setting also applies to every later use of it.
            objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            PageBean<T> pageBean = objectMapper.readValue(result, javaType);
            // getContent() must not return null, or addAll throws NullPointerException.
            returnLists.addAll(pageBean.getContent());
            // A total of 0 pages means no results, so the loop stops after this single request.
            if (pageBean.getTotalPages() == 0) {
                break;
            } else if (page == (pageBean.getTotalPages() - 1)) {
                flag = false;
            } else {
                page = page + 1;
            }
        }
        return returnLists;
    }

    /**
     * Builds a generic Jackson type, for example PageBean<Dev>. The number of element classes
     * passed must match PageBean's type parameters.
     */
    private static JavaType getCollectionType(Class<?> collectionClass, Class<?>... elementClass) {
        return objectMapper.getTypeFactory().constructParametricType(collectionClass, elementClass);
    }

    /**
     * 获取资产访问地址
     *
     * @param env
     * @param risAccessUrlDto
     * @throws Exception
     */
    public static RisAccessUrl getDeviceAccessUrl(String env, RisAccessUrlDto risAccessUrlDto) throws Exception {
        // The DTO is posted unvalidated, and the reply is mapped onto RisAccessUrl.
        String response = ShtermHttpUtils.httpPost(env, ShtermConstants.ST_POST_DEVICEACCESS_ACCESSURL, JSONObject.toJSONString(risAccessUrlDto));
        if (StringUtils.isEmpty(response)) {
            // Unlike the other lookups, an empty reply returns null here, so callers must
            // null-check the result.
            return null;
        }
        return JSONObject.parseObject(response,RisAccessUrl.class);
    }

}
