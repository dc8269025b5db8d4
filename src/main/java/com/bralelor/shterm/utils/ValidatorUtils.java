/*
 * Runs Bean Validation on any object with one validator built once at class load, and turns
 * violations into a checked Exception. The message is either that of a single violation or a list
 * of every property path with its message. Passing no groups checks the Default group.
 */
package com.bralelor.shterm.utils;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;
import javax.validation.ValidatorFactory;

/**
 * @Description 校验工具类
 */
public class ValidatorUtils {
    private static final Validator VALIDATOR;

    static {
        ValidatorFactory factory = Validation.buildDefaultValidatorFactory();
        VALIDATOR = factory.getValidator();
    }

    /**
     * 快速失败
     *
     * @param object
     * @param groups
     */
    public static void fastFailValidate(Object object, Class<?>... groups) throws Exception {
        Set<ConstraintViolation<Object>> violationSet = VALIDATOR.validate(object, groups);
        if (!violationSet.isEmpty()) {
            // Violations come as a Set with no defined order, so when several fail, which message
            // is reported is not fixed.
            throw new Exception(violationSet.iterator().next().getMessage());
        }
    }

    /**
     * 全部检查
     *
     * @param obj
     * @param groups
     */
    public static void allCheckValidate(Object obj, Class<?>... groups) throws Exception {
        Set<ConstraintViolation<Object>> constraintViolations = VALIDATOR.validate(obj, groups);
        if (!constraintViolations.isEmpty()) {
            List<String> errorMessages = new LinkedList<>();
            for (ConstraintViolation<Object> violation : constraintViolations) {
                // Entries read as path:message, e.g. [loginName:登录名不能为空] for a UserRequest with a
                // blank login name.
                errorMessages.add(String.format("%s:%s", violation.getPropertyPath().toString(), violation.getMessage()));
            }

            throw new Exception(errorMessages.toString());
        }
    }
}
