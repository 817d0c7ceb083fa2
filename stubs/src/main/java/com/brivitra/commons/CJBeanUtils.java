package com.brivitra.commons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in of the maker's commons library: copies beans by same-named properties (Spring's BeanUtils).
 */
public class CJBeanUtils {

    /**
     * 把 source 的同名属性复制到 target
     */
    public static void convertBean(Object source, Object target) {
        BeanUtils.copyProperties(source, target);
    }

    /**
     * 把列表每个元素复制成 targetClass 的新实例；null 列表得到空列表
     */
    public static <T> List<T> convertCollection(Collection<?> sources, Class<T> targetClass) {
        List<T> targets = new ArrayList<>();
        if (sources != null) {
            for (Object source : sources) {
                T target = BeanUtils.instantiateClass(targetClass);
                BeanUtils.copyProperties(source, target);
                targets.add(target);
            }
        }
        return targets;
    }
}
