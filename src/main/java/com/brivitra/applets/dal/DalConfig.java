package com.brivitra.applets.dal;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Configuration;

/**
 * MyBatis 映射接口扫描
 */
@Configuration
@MapperScan({"com.brivitra.applets.dal.mapper", "com.brivitra.applets.dao.mapper"})
public class DalConfig {
}
