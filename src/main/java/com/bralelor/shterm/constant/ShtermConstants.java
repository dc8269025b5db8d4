/*
 * Collects the request paths of the shterm REST API as string constants, each starting with
 * /shterm/api. Parts in braces, such as {id}, {groupId}, {name} and {search}, are placeholders
 * that must be replaced with a value before a request is sent. Several constants share one path
 * and differ only in name, for example the department list and create paths, so the HTTP method a
 * caller picks is what tells those operations apart. The resource-group list path already carries
 * its query string, so callers must not append a second question mark.
 */
package com.bralelor.shterm.constant;

/**
 * Fields declared in an interface are implicitly public, static and final, so each constant is a
 * compile-time string that referencing classes may inline; after changing a path, recompile the
 * classes that use it. The PUT, update and delete paths for users, user groups, devices and
 * dynamic rules each take exactly one placeholder, while the login-rule template and plan-list
 * paths take none.
 */
public interface ShtermConstants {

	/**
	 * 堡垒机 jwt auth_token
	 */
	String ST_AUTH_TOKEN = "/shterm/api/authenticate";
	
	
	/**
	 * 获取机构表
	 */
	String ST_GET_DEPARTMENT = "/shterm/api/department";
	/**
	 * 获取机构表行
	 */
	String ST_GET_DEPARTMENT_BYID = "/shterm/api/department/{id}";
	/**
	 * 添加机构
	 */
	String ST_POST_DEPARTMENT = "/shterm/api/department";
	/**
	 * 编辑机构
	 */
	String ST_PUT_DEPARTMENT = "/shterm/api/department/{id}";
	/**
	 * 删除机构
	 */
	String ST_DELETE_DEPARTMENT = "/shterm/api/department/{id}";
	/**
	 * 获取机构树
	 */
	String ST_GET_DEPAERMENT_TREE = "/shterm/api/department/getTree";
	
	/**
	 * 获取用户
	 */
	String ST_GET_USER = "/shterm/api/user";
	/**
	 * 添加用户
	 */
	String ST_POST_USER = "/shterm/api/user";
	/**
	 * 编辑用户
	 */
	String ST_PUT_USER = "/shterm/api/user/{id}";
	/**
	 * 删除用户
	 */
	String ST_DELETE_USER = "/shterm/api/user/{id}";
	
	/**
	 * 获取用户角色
	 */
	String ST_GET_USER_ROLE = "/shterm/api/role/roleList";
	
	/**
	 * 获取用户群组信息
	 */
	String ST_GET_USER_GROUP = "/shterm/api/usergroup";
	/**
	 * 添加用户群组
	 */
	String ST_POST_USER_GROUP = "/shterm/api/usergroup";
	/**
	 * 修改用户群组
	 */
	String ST_PUT_USER_GROUP = "/shterm/api/usergroup/{id}";
	/**
	 * 删除用户群组
	 */
	String ST_DELETE_USER_GROUP = "/shterm/api/usergroup/{id}";
	
	/**
	 * 按名称获取授权方式
	 */
	String ST_GET_AUTH_TYPE = "/shterm/api/authType/name/{name}";
	/**
	 * 创建授权类型
	 */
	String ST_POST_AUTH_TYPE = "/shterm/api/authType";
	
	
	
	/**
	 * 获取堡垒机资源组
	 */
	String ST_GET_RES_GROUP = "/shterm/api/resGroup?search={search}";
	/**
	 * 按名称查询堡垒机资源组
	 */
	String ST_POST_RES_GROUP_BY_NAME = "/shterm/api/resGroup/findByName";
	/**
	 * 创建堡垒机资源组
	 */
	String ST_POST_RES_GROUP = "/shterm/api/resGroup";
	
	/**
	 * 修改堡垒机资源组
	 */
	String ST_UPDATE_RES_GROUP = "/shterm/api/resGroup/{id}";
	/**
	 * 删除堡垒机资源组
	 */
	String ST_DELETE_RES_GROUP = "/shterm/api/resGroup/{id}";

	/**
	 * 获取堡垒机纳管设备
	 */
	String ST_GET_DEV = "/shterm/api/dev";
	/**
	 * 添加堡垒机纳管设备
	 */
	String ST_POST_DEV = "/shterm/api/dev";
	/**
	 * 删除堡垒机纳管设备
	 */
	String ST_DELETE_DEV = "/shterm/api/dev/{id}";
	/**
	 * 修改堡垒机纳管设备
	 */
	String ST_UPDATE_DEV = "/shterm/api/dev/{id}";
	
	/**
	 * 资源组ID获取资源组已纳管设备列表
	 */
	String ST_GET_RES_GROUP_LIST_DEVS = "/shterm/api/resGroup/listDevs/{groupId}";
	/**
	 * 资源组关联已纳管设备
	 */
	String ST_PUT_RES_GROUP_RELATE_DEVS = "/shterm/api/resGroup/relateDevs/{groupId}";
	
	/**
	 * 资源组取消已纳管设备
	 */
	String ST_PUT_RES_GROUP_REMOVE_DEVS = "/shterm/api/resGroup/removeDevs/{groupId}";
	
	/**
	 * 设备ID和设备account信息修改堡垒机纳管设备
	 */
	String ST_PUT_DEV_CHANGE_ACCOUNT = "/shterm/api/dev/changeAccount/{id}";
	
	/**
	 * 获取堡垒机 规则模板列表
	 */
	String ST_GET_LOGIN_RULE_TMPL = "/shterm/api/logintmpl/getAllLoginRuleTmpl";
	/**
	 * 添加堡垒机规则模板
	 */
	String ST_POST_LOGIN_RULE_TMPL = "/shterm/api/logintmpl/addLoginRuleTmpl";
	
	/**
	 * 获取访问策略列表
	 */
	String ST_GET_DYNAMIC_RULE = "/shterm/api/dynamicRule/getList";
	
	/**
	 * 获取访问策略数据
	 */
	String ST_GET_DYNAMIC_RULE_BY_ID = "/shterm/api/dynamicRule/{id}";
	
	/**
	 * 判断访问策略是否已经存在
	 */
	String ST_POST_DYNAMIC_RULE_EXIST = "/shterm/api/dynamicRule/nameExist";
	/**
	 * 编辑访问策略
	 */
	String ST_PUT_DYNAMIC_RULE = "/shterm/api/dynamicRule/{id}";
	
	/**
	 * 添加访问策略
	 */
	String ST_POST_DYNAMIC_RULE = "/shterm/api/dynamicRule";
	
	/**
	 * 删除访问策略
	 */
	String ST_DELETE_DYNAMIC_RULE = "/shterm/api/dynamicRule/{id}";
	
	
	/**
	 * 获取自动改密方案
	 */
	String ST_GET_SECRET_CHANGE_PLAN= "/shterm/api/secretChangePlan/planList";
	
	/**
	 * 添加自动改密方案账号
	 */
	String ST_PUT_SECRET_ACCOUNTS = "/shterm/api/secretChangePlan/addAccounts/{id}";
	
	
	/**
	 * 堡垒机获取交互通道地址
	 */
	String ST_POST_DEVICEACCESS_ACCESSURL = "/shterm/api/deviceAccess/accessUrl";
	
}
